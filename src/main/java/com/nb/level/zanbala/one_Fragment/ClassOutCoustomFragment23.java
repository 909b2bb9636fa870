/*
 * Shows one category's goods as a vertical list with pull-to-refresh and load-more paging.
 * onViewCreated binds the views and registers on the default EventBus. It then lets initView read
 * the category and wire the listeners, and asks initData for page 1. MyHttpCallback parses the
 * reply with Gson and appends one JavaBean per goods entry to datas2. It then starts
 * RequestThread2, whose "refresh_data" post makes onMessageEvent attach the adapter, pick the
 * empty or content view and redraw. datas2 and page are shared by the listeners, the callback and
 * the event handler.
 */
package com.nb.level.zanbala.one_Fragment;

import android.app.Activity;
import android.app.Dialog;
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
import com.nb.level.zanbala.adapter.PddAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddListData;
import com.nb.level.zanbala.util.DefaultShared;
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

public class ClassOutCoustomFragment23 extends Fragment {
    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    /**
     * Backing list for the adapter: the callback appends to it, onRefresh and onViewCreated clear
     * it, and its size decides between the empty and content views.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    Dialog dialog;
    private List<JavaBean> list = new ArrayList<>();
    PddAdapter adapter;
    private String uid;
    private String utoken;
    /**
     * Sent as sort_type on every request; nothing shown changes it from 0.
     */
    int sortIndex = 0;
    private Activity activity;
    private String act;
    /**
     * Page requested last: load-more raises it before asking, a refresh or a new view resets it to
     * 1, and onError steps it back. Example: at page 2 a load-more asks for 3; if that fails page
     * returns to 2, so the next load-more asks for 3 again.
     */
    int page = 1;


    /**
     * The category goes into the argument bundle under "act", which the framework keeps across
     * fragment recreation; initView reads it back from there.
     */
    public static ClassOutCoustomFragment23 newInstance(String act) {
        ClassOutCoustomFragment23 classOutCoustomFragment23 = new ClassOutCoustomFragment23();
        Bundle bundle = new Bundle();
        bundle.putString("act", act);
        classOutCoustomFragment23.setArguments(bundle);
        return classOutCoustomFragment23;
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
        ButterKnife.bind(this, view);
        // Registered here but unregistered only in onDestroy, so a second onViewCreated on the
        // same instance skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // The first page is requested here once initView has read "act"; later pages load when
        // the refresh or load-more listener fires.
        initView();
        // Clearing and resetting here makes a recreated view start again from page 1 rather than
        // append to rows kept in the fields.
        datas2.clear();
        page = 1;
        initData(page, sortIndex);

    }


    /**
     * Sends act as opt_id with the sort, the page number and a fixed page size of 20;
     * MyHttpCallback both fills datas2 and triggers the redraw.
     */
    private void initData(int paga, int sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "Getgoods");
        params.put("opt_id", act);
        params.put("sort_type", sort);
        params.put("page", paga);
        params.put("page_size", 20);
        Log.d("frdghyyyhnhn", "initData: " + act);
        new OkHttpUtil(getActivity()).post4("http://www.shop-api.example/ajax/pddapi.php", params, new MyHttpCallback());

    }

    private void initView() {
        act = getArguments().getString("act");
        Log.d("2366522222", "initView: " + act);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(linearLayoutManager);
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows vanish at once, before the page 1 response arrives.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initData(page, sortIndex);
                // Ends the refresh animation after 2000 ms whatever the response timing; the new
                // rows appear later through the EventBus post.
                refreshlayout.finishRefresh(2000);

            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                initData(page, sortIndex);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * MAIN mode delivers on the main thread although RequestThread2 posts from a background
     * thread. Only the string "refresh_data", in any letter case, acts. Every registered instance
     * receives it, so a post from one instance redraws each of them from its own datas2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        if ("refresh_data".equalsIgnoreCase(str)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Created on the first redraw around datas2 itself, so later appends need only
                    // notifyDataSetChanged.
                    if (adapter == null) {
                        adapter = new PddAdapter(datas2, getActivity());
                        dingdanFragment.setAdapter(adapter);
                    }
                    if (datas2.size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else {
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
        EventBus.getDefault().unregister(this);
    }

    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }

    }

    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("8888888d5dd", "" + data);
            Gson gson = new Gson();
            PddListData pddListData = gson.fromJson(data, PddListData.class);
            // A missing or empty goods list posts a redraw only when nothing is held yet: a first
            // load then shows the empty view, while an empty later page leaves the rows and the
            // page number as they are.
            if (pddListData.getData().getGoods_search_response().getGoods_list() == null || pddListData.getData().getGoods_search_response().getGoods_list().size() == 0) {
                if (datas2.size() == 0) {
                    new RequestThread2().start();
                }
            } else {
                for (int i = 0; i < pddListData.getData().getGoods_search_response().getGoods_list().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_thumbnail_url());
                        javaBean.setJavabean2(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_name());
                        javaBean.setJavabean30(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_id());
                        javaBean.setJavabean3(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getSales_tip());
                        javaBean.setJavabean22(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getCoupon_discount());

                        javaBean.setJavabean23(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_group_price());
                        javaBean.setJavabean24(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_normal_price());
                        datas2.add(javaBean);

                }
                new ClassOutCoustomFragment23.RequestThread2().start();
                Log.d("8888888d5dd", "onSuccess: " + datas2.size());
            }
        }

        @Override
        public void onError(String msg) {
            // A failed first page stays at 1; the redraw is still posted so the layout still
            // switches to the empty or content view.
            if (page > 1) {
                page = page - 1;
            }
            new RequestThread2().start();
        }
    }
}
