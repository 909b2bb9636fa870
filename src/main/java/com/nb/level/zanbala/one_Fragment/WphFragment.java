/*
 * Shows a paged, pull-to-refresh list of goods for one category, whose id comes in through
 * newInstance as the act argument and is sent as opt_id. Each request posts the page index and a
 * page size of 20 to the goods API; the reply is parsed with Gson and appended to datas2. The
 * callback does not touch views itself: it posts a string event on EventBus from a new thread, and
 * onMessageEvent, on the main thread, attaches the adapter, picks the empty or content state and
 * refreshes the list. Refresh clears the list and restarts at page 1; load-more asks for the next
 * page and appends it.
 */
package com.nb.level.zanbala.one_Fragment;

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
import com.nb.level.zanbala.adapter.WphAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WphListData;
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

public class WphFragment extends Fragment {
    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    WphAdapter adapter;
    /**
     * All loaded goods across pages, in load order; the adapter is created over this same list, so
     * it is changed in place.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    int count = 0;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    private String uid;
    private String utoken;
    /**
     * Category id read from the arguments in initView and sent as opt_id; the request's own act
     * parameter is fixed.
     */
    private String act;
    /**
     * Taken from each reply and copied into the javabean4 of every row added from it.
     */
    private String yjbl;
    private String sjbl;
    /**
     * Next page to request, starting at 1; load-more increments it before asking, and a failed
     * request steps it back so the same page is asked for next time.
     */
    int page = 1;

    /**
     * act is kept in the arguments bundle so initView can read it back, also after the fragment is
     * recreated.
     */
    public static WphFragment newInstance(String act) {
        WphFragment lungeFragment = new WphFragment();
        Bundle bundle = new Bundle();
        bundle.putString("act", act);
        lungeFragment.setArguments(bundle);
        return lungeFragment;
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
        // The check avoids a second register when the view is created again on the same instance,
        // since EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        datas2.clear();
        // initView must run before initData, because it sets act, which initData sends as opt_id.
        initView();
        initData(page, 0);
    }

    private void initData(int page, int sort_typ) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoods");
        map.put("opt_id", act);
        map.put("ap", 1);
        map.put("uid", uid);
        // Every caller in this class passes 0 here.
        map.put("sortType", sort_typ);
        map.put("pageSize", 20);
        map.put("pageIndex", page);
        Log.d("dfgghjhjjkkk", "initData: " + act + "//////" + page);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.post4("https://www.app.example/ajax/wphapi.php", map, new MyHttpCallback());
    }

    private void initView() {
        act = getArguments().getString("act");
        Log.d("2366522222", "initView: " + act);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);
        //刷新的监听
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying first empties the visible list at once; the page 1 rows
                // then arrive through the event path.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initData(page, 0);
                // The spinner closes after a fixed 2000 ms delay, not when the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载的监听
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page moves forward before the request; onError undoes it, so a failure on page 3
                // leaves page at 2.
                page = page + 1;
                initData(page, 0);
                refreshlayout.finishLoadMore(2000);
            }
        });

    }

    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("dfghhjjkjkbv", "" + data);
            Gson gson = new Gson();
            WphListData wphListData = gson.fromJson(data, WphListData.class);
            // The ratios come from the top level of the reply, not from each item.
            yjbl = wphListData.getYongjinbili();
            sjbl = wphListData.getShengjihouyongjinbili();
            // A missing or empty goods list adds nothing but still fires the event below, so the
            // empty state can be shown.
            if (wphListData.getData().getGoodsInfoList() != null && wphListData.getData().getGoodsInfoList().size() != 0) {
                for (int i = 0; i < wphListData.getData().getGoodsInfoList().size(); i++) {
                    JavaBean javaBean = new JavaBean();
                    // Each goods item becomes one row: id, thumbnail, name, VIP price, commission
                    // and market price go into javabean1, 2, 3, 6, 7 and 8.
                    javaBean.setJavabean1(wphListData.getData().getGoodsInfoList().get(i).getGoodsId());
                    javaBean.setJavabean2(wphListData.getData().getGoodsInfoList().get(i).getGoodsThumbUrl());
                    javaBean.setJavabean3(wphListData.getData().getGoodsInfoList().get(i).getGoodsName());
                    javaBean.setJavabean6(wphListData.getData().getGoodsInfoList().get(i).getVipPrice());
                    javaBean.setJavabean7(wphListData.getData().getGoodsInfoList().get(i).getCommission());
                    javaBean.setJavabean8(wphListData.getData().getGoodsInfoList().get(i).getMarketPrice());
                    javaBean.setJavabean4(yjbl);
                    datas2.add(javaBean);
                }
                Log.d("8888888d5dd", "onSuccess: " + datas2.size());

            }
            RequestThread2 requestThread = new RequestThread2();
            requestThread.start();
        }

        @Override
        public void onError(String msg) {
            // page is never stepped below 1.
            if (page > 1) {
                page = page - 1;
            }
            // A failure still fires the event, so the loading layout shows empty or the rows
            // loaded so far.
            new RequestThread2().start();
        }
    }

    /**
     * Posts from a background thread; ThreadMode.MAIN on the subscriber moves delivery to the main
     * thread.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("wph_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String code) {
        // The subscriber receives every String posted on the default bus, so other strings are
        // ignored here.
        if ("wph_refresh_data".equalsIgnoreCase(code)) {
            // Delivery is already on the main thread, where runOnUiThread runs the block at once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is built on the first reply and reused for later pages, and
                    // attached only if the RecyclerView does not already hold it.
                    if (adapter == null) {
                        adapter = new WphAdapter(datas2, getActivity());
                    }
                    if (dingdanFragment.getAdapter() != adapter) {
                        dingdanFragment.setAdapter(adapter);
                    }
                    // No rows shows the empty view; any rows switch to the content view.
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
        // Unregistering here, not with the view, keeps the subscription across view recreation,
        // which is why onViewCreated checks isRegistered.
        EventBus.getDefault().unregister(this);
    }
}
