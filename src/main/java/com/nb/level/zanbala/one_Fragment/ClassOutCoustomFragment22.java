/*
 * Shows search results for the keyword passed in as the "act" argument, in a paged list with
 * pull-to-refresh and load-more. A first request (initData) stores a flag from the reply in beian.
 * Worker threads then post string events on EventBus, and onMessageEvent receives them on the main
 * thread. With beian 1 that event starts a second request (initData5), whose goods become JavaBean
 * rows in datas2 and are shown through the adapter. Otherwise a stored schema URL is offered in a
 * dialog that opens it in another installed app.
 */
package com.nb.level.zanbala.one_Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddListData;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ClassOutCoustomFragment22 extends Fragment {


    /**
     * Set from each initData5 reply and copied into every row built from that reply, so all rows
     * of one reply share one value.
     */
    String commissionRate;
    private Activity activity;
    private String keyword;

    /**
     * Rows shown by the adapter, which is built on this same list, so rows are added or cleared
     * here and the adapter is then notified.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    @BindView(R.id.dingdan_fragment4)
    RecyclerView dingdanFragment4;

    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    Unbinder unbinder;
    PddAdapter adapter;

    private String uid;
    private String utoken;
    int count = 0;
    /**
     * Page number sent by both requests; initData5 reads this field rather than a parameter, so
     * after one load-more both requests ask for page 2, and a refresh sets it back to 1.
     */
    int page = 1;

    /**
     * Stores the keyword under "act"; initView reads it back with getArguments(), so the fragment
     * must be built through this factory.
     */
    public static ClassOutCoustomFragment22 newInstance(String act) {
        ClassOutCoustomFragment22 fragment = new ClassOutCoustomFragment22();
        Bundle bundle = new Bundle();
        bundle.putString("act", act);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_activity2, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding again assigns the same three views; unbinder keeps the binder from onCreateView,
        // and that is the one onDestroyView releases.
        ButterKnife.bind(this, view);
        // Registered before the first request is sent, so the events posted after its reply reach
        // onMessageEvent.
        EventBus.getDefault().register(this);//注册EventBus
        // The value is an empty string when no user id is stored; uid goes into both requests,
        // while utoken is not sent by either.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // initView must run before initData because it sets keyword, which the request sends.
        initView();
        initData(page, 0);
    }


    /**
     * Schema URL taken from the last entry of the first reply's URL list; the dialog opens it.
     */
    private String mobile_url;
    /**
     * Flag copied from the first reply; it stays -1 until a reply arrives, and onMessageEvent uses
     * it to choose between loading goods and offering the dialog.
     */
    int beian = -1;

    /**
     * Sends the first search request for keyword and the given page; the map always carries
     * sort_type 1, whatever sort_type is passed.
     */
    private void initData(int page, int sort_type) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        map.put("sort_type", 1);
        map.put("with_coupon", true);
        map.put("page_size", 20);
        map.put("page", page);
        map.put("keyword", keyword);

        Log.d("ghkkiuiufde", "onSuccess: " + keyword + "/////" + uid);
        new OkHttpUtil(getActivity()).

                post3("https://www.shop.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback3() {
                    @Override
                    public void onStart3() {

                    }

                    @Override
                    public void onSuccess3(String data) throws JSONException {
                        Log.d("ghkkiuiufde", "onSuccess: " + data);
                        Gson gson = new Gson();
                        PddListData pddSearchData = gson.fromJson(data, PddListData.class);


                        beian = pddSearchData.getBeian();
                        // With beian 1 the URL list is not read and goods are requested next
                        // through the event.
                        if (beian == 1) {
                            new RequestThread2().start();
                        } else {
                            // A null or empty URL list returns here without posting any event, so
                            // neither the goods request nor the dialog follows.
                            if (pddSearchData.getData().getRp_promotion_url_generate_response().getUrl_list() == null) {
                                return;
                            } else if (pddSearchData.getData().getRp_promotion_url_generate_response().getUrl_list().size() == 0) {
                                return;
                            } else {
                                // Each pass overwrites mobile_url, so with three entries only the
                                // third entry's schema URL is kept.
                                for (int i = 0; i < pddSearchData.getData().getRp_promotion_url_generate_response().getUrl_list().size(); i++) {

                                    mobile_url = pddSearchData.getData().getRp_promotion_url_generate_response().getUrl_list().get(i).getSchema_url();
                                }

                                // The event is posted from a worker thread but delivered to
                                // onMessageEvent on the main thread.
                                new RequestThread2().start();
                            }
                        }
                    }

                    @Override
                    public void onError3(String msg) {

                        Log.d("ddfdffbhbhghgh", "onSuccess: " + msg);
                        showError(msg);

                    }
                }

                );

    }

    /**
     * Sends the goods search for name with the current page field, appends each returned item to
     * datas2 as a JavaBean, then asks the list to refresh.
     */
    private void initData5(String name) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        map.put("sort_type", 1);
        map.put("with_coupon", true);
        map.put("page_size", 20);
        map.put("page", page);
        map.put("keyword", name);

        Log.d("dsssasdft544rtr", "onSuccess: " + name + "/////" + uid);
        new OkHttpUtil(getActivity()).

                post3("https://www.shop.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback3() {
                    @Override
                    public void onStart3() {

                    }

                    @Override
                    public void onSuccess3(String data) throws JSONException {
                        Log.d("dsssasdft544rtr", "onSuccess: " + data);
                        Gson gson = new Gson();
                        PddListData pddListData = gson.fromJson(data, PddListData.class);

                        commissionRate = pddListData.getYongjinbili();

                        // A reply whose state is false shows the empty page with the message from
                        // the reply body.
                        if (pddListData.isState() != true) {//请求失败显示空页面
                            showError(data);

                        } else {//请求成功显示数据
                            if (pddListData.getData().getGoods_search_response().getGoods_list() == null
                                    || pddListData.getData().getGoods_search_response().getGoods_list().size() == 0) {
                                // With no goods, the list is refreshed only while datas2 is still
                                // empty, which creates the adapter; an empty later page leaves the
                                // list as it was.
                                if (datas2.size() == 0) {
                                    new RequestThread().start();
                                }
                            } else {

                                // Rows are appended and never replaced, so pages build up until a
                                // pull-to-refresh clears datas2.
                                for (int i = 0; i < pddListData.getData().getGoods_search_response().getGoods_list().size(); i++) {

                                    JavaBean javaBean = new JavaBean();
                                    javaBean.setJavabean1(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_thumbnail_url());


                                    javaBean.setJavabean2(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_name());
                                    javaBean.setJavabean5(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_desc());

                                    javaBean.setJavabean30(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_id());//商品id
                                    javaBean.setJavabean3(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getSales_tip());
                                    javaBean.setJavabean22(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getCoupon_discount());//优惠券


                                    javaBean.setJavabean23(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_group_price());//最小团购价格
                                    javaBean.setJavabean24(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_normal_price());//商品最小价格
                                    javaBean.setJavabean26(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getPromotion_rate());//佣金比例


                                    // Every row of this reply gets the same reply-level rate, next
                                    // to its own per-item rate in javabean26.
                                    javaBean.setJavabean4(commissionRate);

                                    datas2.add(javaBean);

                                }
                                // Posted once after the whole page has been added, so the adapter
                                // is notified one time per reply.
                                new RequestThread().start();
                            }
                        }
                    }

                    @Override
                    public void onError3(String msg) {
                        Log.d("dsssasdft544rtr", "onSuccess: " + msg);
                        showError(msg);

                    }
                }

                );
    }

    /** Shows the empty page and the message of a failed reply, while the page has its views. */
    private void showError(String body) {
        // A reply can arrive after onDestroyView has nulled the bound views; this check keeps them
        // from being touched then.
        if (getView() == null) {
            return;
        }
        dingdanFragmentLoadinglayout.showEmpty();
        // The message text is read from the msg field of the JSON body through ErroData.
        MyToast.showToast(new Gson().fromJson(body, ErroData.class).getMsg());
    }

    private void initView() {
        keyword = getArguments().getString("act");
        Log.d("2366522222", "initView: " + keyword);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment4.setLayoutManager(layoutManager);

        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the new first page arrives keeps old rows out of it; the adapter
                // is notified because it holds datas2.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initData(page, 0);
                // The spinner closes after a fixed two seconds, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request; since initData5 reads the same field, the
                // goods request that follows asks for that page too.
                page++;
                initData(page, 0);
                refreshlayout.finishLoadMore(2000);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so no events are delivered for a view that is
        // gone.
        EventBus.getDefault().unregister(this);//注销EventBus
        // Nulls the three bound view fields through the generated binding class.
        unbinder.unbind();
    }

    /**
     * Only posts the event that makes onMessageEvent refresh the adapter; that work then runs on
     * the main thread.
     */
    private class RequestThread extends Thread {

        @Override
        public void run() {
            EventBus.getDefault().post("one_pdd_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }

    }

    /**
     * Posts the event that leads onMessageEvent to either the goods request or the dialog,
     * depending on beian.
     */
    private class RequestThread2 extends Thread {

        @Override
        public void run() {
            EventBus.getDefault().post("one_pdd_sdf_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }

    }

    /**
     * Handles three string events, each compared ignoring case, and ignores any other string; the
     * third event is not posted by this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onMessageEvent(String refresh_data) {
        //刷新界面
        if ("one_pdd_refresh_data".equalsIgnoreCase(refresh_data)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is made on the first refresh and then reused, so later refreshes
                    // only notify it.
                    if (adapter == null) {
                        adapter = new PddAdapter(datas2, getActivity());
                        dingdanFragment4.setAdapter(adapter);
                    }
                    // Content replaces the loading view only when there are rows.
                    if (datas2.size() != 0) {
                        Log.d("ddddddfffggvv", "请求结果ffffff:" + datas2.size());
                        dingdanFragmentLoadinglayout.showContent();

                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else if ("one_pdd_sdf_refresh_data".equalsIgnoreCase(refresh_data)) {
            //刷新界面
            if (beian == 1) {
                // Goods are loaded only when the first reply set beian to 1.
                initData5(keyword);
            } else {
                if (!StringUtil.isNull(mobile_url)) {//弹窗
                    getDialog();
                }
            }

        } else if ("pdd_souquan_dialog_notification".equalsIgnoreCase(refresh_data)) {

            if (beian != 1) {
                if (!StringUtil.isNull(mobile_url)) {//弹窗
                    // The dialog is shown only when a schema URL was stored, and only when the
                    // first reply did not set beian to 1.
                    getDialog();
                }
                Log.d("xndhdhueheheen", "onMessageEvent: wobeianle" + beian);
            }

        }
    }

    /**
     * Shows a dialog built from dialog_1; tapping its text opens mobile_url in the app package
     * named in the code if that app is installed, and otherwise shows a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void getDialog() {
        //创建Dialog并设置样式主题
        AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(getActivity(), R.style.dialogMinWidth);
        alterDiaglog.setView(R.layout.dialog_1);
        AlertDialog dialog = alterDiaglog.create();
        dialog.show();

        // The text view is looked up after show(), once the dialog's layout has been inflated.
        TextView textView = dialog.findViewById(R.id.dialod_text);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                boolean installed = isAppInstalled(getActivity(), "com.xunmeng.pinduoduo");
                if (installed) {
                    Uri uri = Uri.parse(mobile_url);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    // setPackage limits which app can handle the view intent to that single
                    // package.
                    intent2.setPackage("com.xunmeng.pinduoduo");
                    startActivity(intent2);
                } else {
                    Toast.makeText(getActivity(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * The package manager throws NameNotFoundException for a package that is not installed, and
     * that case returns false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (packageInfo == null) {
            return false;

        } else {
            return true;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
