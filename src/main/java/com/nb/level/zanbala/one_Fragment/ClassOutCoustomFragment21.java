/*
 * Shows a paged list of search results for a keyword passed in the fragment arguments. initData
 * posts the keyword, user id and page number to a search endpoint and turns each returned item
 * into a JavaBean appended to datas2. It then posts a String event from a new thread, and
 * onMessageEvent receives it on the main thread, creates the adapter over datas2 on first use and
 * refreshes it. datas2 is shared by the network callback and the adapter, so pull-to-refresh
 * clears it and resets page to 1, while load-more increments page and appends.
 */
package com.nb.level.zanbala.one_Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.TaobaoAdapter3;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TaobaoListData;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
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

public class ClassOutCoustomFragment21 extends Fragment {
    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    /**
     * The one list the adapter is built on; results are appended here and the adapter is never
     * given another list, so changing this list in place is how the display changes.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    TaobaoAdapter3 adapter;
    private String uid;
    private String utoken;
    private Activity activity;
    int sortFlag = 0;
    /**
     * 1-based page number sent as page_no; each request asks for 20 items, so after two load-more
     * pulls page is 3.
     */
    int page = 1;
    String keyword;
    /**
     * These three values come from the top level of each response and are copied into every
     * JavaBean built from that response.
     */
    String yongjinbili;
    String sjbl;
    int jibie;
    /**
     * Stores the search keyword under "act"; initView reads it back into keyword, which initData
     * sends as q.
     */
    public static ClassOutCoustomFragment21 newInstance(String act) {

        ClassOutCoustomFragment21 fragment = new ClassOutCoustomFragment21();
        Bundle args = new Bundle();
        args.putString("act", act);
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pdd_fragment, null);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView and the callbacks touch the three view fields.
        ButterKnife.bind(this, view);
        // The check keeps a recreated view from registering twice, since unregistering only
        // happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();


        initView();

        // Loads the first page when the view is created, using the default page 1.
        initData(page, 0);
    }


    /**
     * Requests one page and appends its items to datas2 without clearing it; clearing is left to
     * the refresh listener.
     */
    private void initData(int page, int sort_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        map.put("ap", 1);
        map.put("page_size", 20);
        map.put("page_no", page);
        map.put("q", keyword);
        Log.d("ghkkiuiufde", "onSuccess: " + keyword + "/////" + uid);
        new OkHttpUtil(getActivity()).post3("https://www.shopapp.example/ajax/tbapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String data)
                    throws JSONException {

                Log.d("ghkkiuiufde", "onSuccess: " + data);
                Gson gson = new Gson();
                final TaobaoListData taobaoListData = gson.fromJson(data, TaobaoListData.class);
                yongjinbili = taobaoListData.getYongjinbili();
                sjbl = taobaoListData.getShengjihouyongjinbili();
                jibie = taobaoListData.getUserjibie();

                // When the response reports a false state, the same body is parsed again as
                // ErroData to show its message, and the list switches to its empty view even if
                // earlier pages were shown.
                if (!taobaoListData.isState()) {
                    // onSuccess3 may run off the main thread, so view changes are posted to the UI
                    // thread. getActivity() is null once the fragment is detached, and nothing is
                    // posted then.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dingdanFragmentLoadinglayout.showEmpty();
                            ErroData erroData = gson.fromJson(data, ErroData.class);
                            MyToast.showToast(erroData.getMsg());
                        }
                    });
                } else {

                    // A null or empty item list adds nothing; the event is still posted when
                    // datas2 is empty so the adapter gets attached, but on a later page with
                    // existing rows nothing is refreshed.
                    if (taobaoListData.getData().getResult_list().getMap_data() != null
                            && taobaoListData.getData().getResult_list().getMap_data().size() != 0) {


                        // Each item becomes one JavaBean carrying its item fields plus the three
                        // response-level values, so 20 items add 20 rows.
                        for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {

                            JavaBean javaBean = new JavaBean();
                            javaBean.setJavabean15(yongjinbili);
                            javaBean.setJavabean16(sjbl);
                            javaBean.setJavabean27(jibie);
                            javaBean.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                            javaBean.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());
                            javaBean.setJavabean10(taobaoListData.getData().getResult_list().getMap_data().get(i).getShort_title());
                            javaBean.setJavabean11(taobaoListData.getData().getResult_list().getMap_data().get(i).getReserve_price());
                            javaBean.setJavabean30(taobaoListData.getData().getResult_list().getMap_data().get(i).getItem_id());
                            javaBean.setJavabean21(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_amount());
                            javaBean.setJavabean5(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_end_time());
                            javaBean.setJavabean6(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_start_time());
                            javaBean.setJavabean7(taobaoListData.getData().getResult_list().getMap_data().get(i).getCommission_rate());
                            javaBean.setJavabean22(taobaoListData.getData().getResult_list().getMap_data().get(i).getVolume());
                            javaBean.setJavabean23(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_remain_count());
                            javaBean.setJavabean4(taobaoListData.getData().getResult_list().getMap_data().get(i).getZk_final_price());
                            javaBean.setJavabean8(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_click_url());
                            javaBean.setJavabean9(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_share_url());
                            datas2.add(javaBean);
                        }
                        // The adapter is not touched here; the update reaches the main thread
                        // through EventBus and onMessageEvent.
                        new RequestThread().start();
                        Log.d("8888888d5dd", "onSuccess: " + datas2.size());


                    } else if (datas2.size() == 0) {
                        new RequestThread().start();

                    }

                }
            }

            @Override
            public void onError3(String msg) {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + msg);
                // Only an empty list switches to the empty view; a failed load-more keeps the rows
                // already shown.
                if (getActivity() != null && datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }


            }


        });

    }

    /**
     * 接受广播、解析广播
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        // The event is a plain String, so every registered String subscriber receives the same
        // post; this one reacts only to this exact text, ignoring case.
        if ("one_taobao_refresh_search_data".equalsIgnoreCase(msg)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("ddddddfffggvv", "请求结果4444444444:" + datas2.size());
                    // The adapter is created on the first event and keeps the datas2 reference, so
                    // later appends only need notifyDataSetChanged.
                    if (adapter == null) {
                        adapter = new TaobaoAdapter3(datas2, getActivity());
                        dingdanFragment.setAdapter(adapter);
                    }
                    // With no rows the loading layout keeps its current state, such as the empty
                    // view set by the callbacks.
                    if (datas2.size() != 0) {

                        dingdanFragmentLoadinglayout.showContent();
                    }

                    adapter.notifyDataSetChanged();

                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onViewCreated; after this no refresh events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the refresh event from a new thread; because the subscriber uses ThreadMode.MAIN,
     * EventBus delivers it on the main thread.
     */
    private class RequestThread extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("one_taobao_refresh_search_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());

        }
    }

    private void initView() {
        // Relies on newInstance having set the arguments, since the keyword is read from them.
        keyword = getArguments().getString("act");
        Log.d("ddaaaaaaa33a3a3a", "initView: " + keyword);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);

        //下拉刷新
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared and the adapter notified at once so the old list disappears
                // before page 1 arrives, because initData only appends.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initData(page, 0);

                // Closes the header after a fixed 2000 ms delay, not when the request returns.
                refreshlayout.finishRefresh(2000);

            }
        });
        //上拉加载
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page; its items are appended after the current rows.
                page++;

                initData(page, 0);
                refreshlayout.finishLoadMore(2000);

            }
        });
    }
}
