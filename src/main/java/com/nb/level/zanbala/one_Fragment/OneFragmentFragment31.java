/*
 * Loads a paged product list and shows it under a header that holds an image carousel and a
 * five-column grid of shortcut entries. onViewCreated sends three requests: a product page
 * (initData), the carousel items (initBanner) and the grid entries (initData2). Their callbacks
 * fill shared lists and start a short thread that posts a string event on EventBus; onMessageEvent
 * receives it on the main thread and attaches or refreshes the matching adapter or the banner.
 * Pull-to-refresh clears the products and asks for page 1, and load-more asks for the next page.
 * EventBus registration in onViewCreated and unregistration in onDestroyView bound the time when
 * events reach this fragment.
 */
package com.nb.level.zanbala.one_Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.JinggangAdapter;
import com.nb.level.zanbala.adapter.MyAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.OneBannerData;
import com.nb.level.zanbala.data.OneFragmentJGData;
import com.nb.level.zanbala.data.TaobaoListData;
import com.nb.level.zanbala.five_activity.HaoyouActivity;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.one_activity.BannerActivity;
import com.nb.level.zanbala.one_activity.FeizhuActivity;
import com.nb.level.zanbala.one_activity.KaolaActivity;
import com.nb.level.zanbala.one_activity.PingDuoDuoActivity;
import com.nb.level.zanbala.one_activity.WebViewActivity;
import com.nb.level.zanbala.one_activity.WeipinghuiActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.Banner;
import com.nb.level.zanbala.utils.banner.GlideImageLoader2;
import com.nb.level.zanbala.utils.banner.OnBannerListener;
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

public class OneFragmentFragment31 extends Fragment {

    /**
     * Product rows, appended by every successful page response and shown by MyAdapter; emptied on
     * refresh and when a new view is created.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    /**
     * Created on the first product-list event and reused after that; set back to null in
     * onDestroyView so the next view gets a fresh adapter for its new RecyclerView.
     */
    MyAdapter adapter;
    JinggangAdapter adapter2;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    Unbinder unbinder;
    /**
     * Taken from the inflated header by findViewById in setHeaderView, not bound by ButterKnife.
     */
    Banner fgClassHomeBanner;
    @BindView(R.id.one_fragment_viewpager)
    RecyclerView dingdanFragment;
    /**
     * Inflated once per view and passed to MyAdapter as its header row, so the banner and grid
     * scroll with the product list.
     */
    View header;
    /**
     * Read from the "act" argument in initView and sent as material_id with every product request.
     */
    private String materialId;
    int loadCount = 0;
    int userLevel;
    /**
     * Grid inside the header; it stays null until setHeaderView has run.
     */
    RecyclerView oneRecycle;
    /**
     * One-based page number of the last product page asked for; load-more raises it before the
     * request and a failed request lowers it again.
     */
    int page = 1;
    private String uid;
    private String utoken;
    String err_data;
    Dialog dialog;
    int resultCode = -1;
    /**
     * Grid entries from initData2: javabean1 holds the target id or URL, javabean2 the picture and
     * javabean3 the title used for routing clicks.
     */
    private List<JavaBean> datas = new ArrayList<>();
    /**
     * urls, title, leixin, pingtai and banner_id are parallel lists: index i in each describes the
     * same carousel item, because initBanner appends to all five in one loop.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private List<String> leixin = new ArrayList<>();
    private List<String> pingtai = new ArrayList<>();
    private List<String> banner_id = new ArrayList<>();
    /**
     * Commission values from the latest product response; each row built from that response gets a
     * copy.
     */
    String commissionRatio;
    String upgradedCommissionRatio;
    Intent intent;
    public OneFragmentFragment31() {
        // Required empty public constructor

    }

    /**
     * Stores the material id under "act"; initView reads it back through getArguments(), so this
     * factory is how the id reaches the fragment.
     */
    public static OneFragmentFragment31 newInstance(String act) {
        OneFragmentFragment31 fragment = new OneFragmentFragment31();
        Bundle args = new Bundle();
        args.putString("act", act);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_fragment, null);
        // Kept so that onDestroyView can release the view bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered before any request starts, so the events that the request callbacks post
        // always find a subscriber.
        EventBus.getDefault().register(this);
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // The fragment object can outlive its view, so these fields may still hold data from an
        // earlier view; clearing them stops rows, grid entries and banner items from showing up
        // twice.
        datas2.clear();
        urls.clear();
        title.clear();
        leixin.clear();
        pingtai.clear();
        banner_id.clear();
        datas.clear();
        // Must come before the requests: it sets materialId, which initData sends, and creates
        // header and oneRecycle, which the event handlers use.
        initView();

        initData(page, 0);
        initBanner();
        initData2();
    }

    /**
     * Posts act=index_set2 and turns each returned item into a grid entry; when the list is null
     * or empty no event is posted, so the grid never gets an adapter.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "index_set2");
        new OkHttpUtil(getActivity()).post2("http://www.app-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback2() {
            @Override
            public void onStart2() {

            }

            @Override
            public void onSuccess2(String data) throws JSONException {
                Log.d("ddsssaaaaaaa", "onSuccess22222: "+data);
                Gson gson = new Gson();
                OneFragmentJGData oneFragmentJGData = gson.fromJson(data, OneFragmentJGData.class);
                if (oneFragmentJGData.getData().getList() != null && oneFragmentJGData.getData().getList().size() != 0) {
                    for (int i = 0; i < oneFragmentJGData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(oneFragmentJGData.getData().getList().get(i).getToid1());
                        javaBean.setJavabean2(oneFragmentJGData.getData().getList().get(i).getPic());
                        javaBean.setJavabean3(oneFragmentJGData.getData().getList().get(i).getTitle());
                        datas.add(javaBean);
                    }
                    // The event is posted from a separate thread, and the MAIN subscriber moves
                    // the UI work onto the main thread.
                    new RequestThread3().start();
                }
            }

            @Override
            public void onError2(String msg) {
                Log.d("ddfdffbhbhghgh", "onSuccess2222: "+msg);
            }
        });
    }

    /**
     * Asks for one page of 20 products for materialId and the current uid; the caller passes page
     * and sort_typ, which is always 0 here.
     */
    private void initData(int page, int sort_typ) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoods");
        map.put("material_id", materialId);
        map.put("ap", 1);
        map.put("uid", uid);
        map.put("sort_type", sort_typ);
        map.put("page_no", page);
        map.put("page_size", 20);
        Log.d("frdghyyyhnhn", "initData: " + page);
        new OkHttpUtil(getActivity()).post4
                ("https://www.app-host.example/ajax/tbapi.php", map, new MyHttpCallback());
    }

    /**
     * Handles the product response. If state is true, rows are appended and the list event is
     * posted even when the page is empty, so the loading layout still switches to empty or
     * content. If state is false, the empty view and the server message are shown. On an error the
     * page is rolled back and the event is still posted.
     */
    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("dfghhjjkjkbv", "" + data);
            Gson gson = new Gson();

            TaobaoListData taobaoListData = gson.fromJson(data, TaobaoListData.class);
            // Read before state is checked, so these fields change even when the response reports
            // failure.
            commissionRatio = taobaoListData.getYongjinbili();
            upgradedCommissionRatio = taobaoListData.getShengjihouyongjinbili();
            userLevel = taobaoListData.getUserjibie();
            if (taobaoListData.isState()) {
                if (taobaoListData.getData().getResult_list().getMap_data() != null && taobaoListData.getData().getResult_list().getMap_data().size() != 0) {
                    for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean15(commissionRatio);//在这里把佣金比例传过去
                        javaBean.setJavabean16(upgradedCommissionRatio);//升级后的比例传过去
                        javaBean.setJavabean27(userLevel);

                        // Numbered slots are filled for MyAdapter to read; here javabean1 is the
                        // picture URL, while in the grid list datas it holds the target id or URL.
                        javaBean.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                        javaBean.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());

                        javaBean.setJavabean10(taobaoListData.getData().getResult_list().getMap_data().get(i).getShort_title());//标题

                        javaBean.setJavabean11(taobaoListData.getData().getResult_list().getMap_data().get(i).getReserve_price());//原价

                        javaBean.setJavabean30(taobaoListData.getData().getResult_list().getMap_data().get(i).getItem_id());//产品id
                        javaBean.setJavabean21(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_amount());//优惠券
                        javaBean.setJavabean5(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_end_time());

                        javaBean.setJavabean6(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_start_time());

                        javaBean.setJavabean7(taobaoListData.getData().getResult_list().getMap_data().get(i).getCommission_rate());
                        javaBean.setJavabean22(taobaoListData.getData().getResult_list().getMap_data().get(i).getVolume());
                        javaBean.setJavabean23(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_remain_count());
                        javaBean.setJavabean4(taobaoListData.getData().getResult_list().getMap_data().get(i).getZk_final_price());//现价
                        javaBean.setJavabean8(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_click_url());
                        javaBean.setJavabean9(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_share_url());

                        datas2.add(javaBean);
                    }
                    // Posted after all rows of this page are appended, so the adapter is notified
                    // once per page.
                    new RequestThread2().start();
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());

                } else {
                    new RequestThread2().start();
                }
            } else {
                // A null view means the view has already been destroyed and its bound widgets are
                // gone, so nothing is shown.
                if (getView() == null) {
                    return;
                }
                // Runs on the UI thread because it changes views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dingdanFragmentLoadinglayout.showEmpty();
                        // The body is parsed a second time as ErroData only to read the message
                        // for the toast.
                        ErroData er = gson.fromJson(data, ErroData.class);
                        MyToast.showToast(er.getMsg());
                    }
                });
            }
        }

        @Override
        public void onError(String msg) {
            // Example: load-more raises page from 2 to 3 and the request fails, so page goes back
            // to 2 and the next load-more asks for 3 again; page 1 is never lowered.
            if (page > 1) {
                page = page - 1;
            }
            // Still posts the list event, so the loading layout leaves its loading state and shows
            // whatever rows are already there.
            new RequestThread2().start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated; each created view registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this);
        adapter = null;
        unbinder.unbind();
    }

    private void initView() {
        Log.d("frdghyyyhnhn", "initData: initView我走了");

        Bundle bundle = getArguments();
        materialId = bundle.getString("act");
        Log.d("2366522222", "initView: " + materialId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);
        setHeaderView(dingdanFragment);
        dingdanFragment.setFocusableInTouchMode(true);
        // Five entries per row in the header grid.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 5);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        oneRecycle.setLayoutManager(layoutManager2);
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are removed and the adapter notified before the request, so the list is
                // empty while page 1 loads.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initData(page, 0);
                // The indicator closes after a 2000 ms delay, whether or not the response has
                // arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after the first page, page goes from 1 to 2 and page_no=2 is requested;
                // the new rows are appended to datas2.
                page = page + 1;
                initData(page, 0);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    private void setHeaderView(RecyclerView view) {
        // Inflated with attachToRoot false so it is not added to the RecyclerView directly;
        // MyAdapter places it as a header row.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header, view, false);
        fgClassHomeBanner = header.findViewById(R.id.fg_class_home_banner);
        oneRecycle = header.findViewById(R.id.one_recycle);
    }

    private void initBanner() {
        // GET request for the carousel items; the event that starts the banner is posted only when
        // the list has at least one item.
        new OkHttpUtil(getActivity()).get("http://www.app-host.example/ajax/ajax2.php?act=index_lead", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sslss4s4ss4s4s4", "onSuccess: " + data);

                Gson gson = new Gson();
                OneBannerData scBannerData = gson.fromJson(data, OneBannerData.class);
                if (scBannerData.getData().getList() != null && scBannerData.getData().getList().size() != 0) {
                    for (int i = 0; i < scBannerData.getData().getList().size(); i++) {

                        urls.add(scBannerData.getData().getList().get(i).getPic());
                        title.add(scBannerData.getData().getList().get(i).getTitle());
                        pingtai.add(scBannerData.getData().getList().get(i).getPt());
                        banner_id.add(scBannerData.getData().getList().get(i).getToid());
                        leixin.add(scBannerData.getData().getList().get(i).getLeixing());
                    }
                    new RequestThread().start();
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Picks the action by comparing the event string to three names, ignoring case; any other
     * string is ignored. With ThreadMode.MAIN this already runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("taobao_list_refresh_data".equalsIgnoreCase(event)) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is built and attached only once per view; later events only
                    // notify it about the rows added to datas2.
                    if (adapter == null) {
                        adapter = new MyAdapter(datas2, getActivity());
                        adapter.setHeaderView(header);

                        dingdanFragment.setAdapter(adapter);
                    }


                    // Chooses the empty view or the content from the total row count, not from the
                    // size of the last page.
                    if (datas2.size() == 0) {

                        dingdanFragmentLoadinglayout.showEmpty();
                    } else {

                        dingdanFragmentLoadinglayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                }
            });

        } else if ("one_jinggang_refresh_data".equalsIgnoreCase(event)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("dfghjkuuuu", "run: " + datas.size());
                    // A new adapter is built on every grid event, over the whole datas list.
                    adapter2 = new JinggangAdapter(datas, getActivity());
                    oneRecycle.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                    adapter2.setRecyclerItemClickListener(new JinggangAdapter.OnRecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClick(int Position) {

                            // The click is routed by the entry title in javabean3, matched without
                            // case against fixed labels; one label only shows a toast.
                            if (datas.get(Position).getJavabean3().equalsIgnoreCase("拼多多")) {
                                intent = new Intent(getActivity(), PingDuoDuoActivity.class);
                                startActivity(intent);
                            } else if (datas.get(Position).getJavabean3().equalsIgnoreCase("京东")) {
                                MyToast.showToast("暂未开放");
                            } else if (datas.get(Position).getJavabean3().equalsIgnoreCase("考拉海购")) {
                                intent = new Intent(getActivity(), KaolaActivity.class);
                                startActivity(intent);
                            } else if (datas.get(Position).getJavabean3().equalsIgnoreCase("唯品会")) {
                                intent = new Intent(getActivity(), WeipinghuiActivity.class);
                                startActivity(intent);
                            }else if (datas.get(Position).getJavabean3().equalsIgnoreCase("邀请好友")) {
                                // Opens the login screen only when both uid and utoken are empty
                                // by StringUtil.isNull; if either was stored when the view was
                                // created, the invite screen opens. Both values are read once in
                                // onViewCreated.
                                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                                    MyToast.showToast("请您先登陆");
                                    intent = new Intent(getActivity(), LongActivity2.class);
                                    startActivity(intent);
                                } else {
                                    intent = new Intent(getActivity(), HaoyouActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // Any other entry whose javabean1 contains "http" opens in the
                                // in-app WebView with its title; otherwise javabean1 is passed as
                                // name_id together with the title and picture.
                                if (datas.get(Position).getJavabean1().indexOf("http") != -1) {
                                    intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", datas.get(Position).getJavabean1());
                                    intent.putExtra("title", datas.get(Position).getJavabean3());
                                    startActivity(intent);

                                } else {

                                    intent = new Intent(getActivity(), FeizhuActivity.class);
                                    intent.putExtra("name_id", datas.get(Position).getJavabean1());
                                    intent.putExtra("title", datas.get(Position).getJavabean3());
                                    intent.putExtra("pic", datas.get(Position).getJavabean2());
                                    startActivity(intent);
                                }
                            }

                        }
                    });
                }
            });
        } else if ("taobao_banner_list_refresh_data".equalsIgnoreCase(event)) {
            Log.d("dffsweweweee", "onSuccess: " + urls.size());

            // The carousel shows the pictures in urls through GlideImageLoader2 and starts once
            // the whole list has arrived.
            fgClassHomeBanner.setImages(urls).setBannerStyle(1).setImageLoader(new GlideImageLoader2()).start();
            fgClassHomeBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes the parallel lists filled in initBanner, so the extras
                    // all come from the same carousel item.
                    Intent intent = new Intent(getActivity(), BannerActivity.class);
                    intent.putExtra("pingttai", pingtai.get(position));
                    intent.putExtra("liexing", leixin.get(position));
                    intent.putExtra("banner_id", banner_id.get(position));
                    intent.putExtra("title", title.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each of the three thread classes only posts its event name; the subscriber's MAIN thread
     * mode delivers it on the main thread. This one starts the banner.
     */
    private class RequestThread extends Thread {

        @Override
        public void run() {
            EventBus.getDefault().post("taobao_banner_list_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }

    /**
     * Posted after every product response except one with state false, including failed and empty
     * ones.
     */
    private class RequestThread2 extends Thread {

        @Override
        public void run() {
            EventBus.getDefault().post("taobao_list_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }

    /**
     * Posted only after initData2 has received at least one grid entry.
     */
    private class RequestThread3 extends Thread {

        @Override
        public void run() {
            EventBus.getDefault().post("one_jinggang_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }

}
