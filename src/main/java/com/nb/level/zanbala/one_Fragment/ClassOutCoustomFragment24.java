/*
 * Shows goods found for a search keyword as a vertical list with pull-to-refresh and load-more
 * paging. newInstance stores the keyword, initView reads it and wires the listeners, and initData
 * posts a search request with the user's uid. MyHttpCallback parses the reply with Gson. A false
 * state shows the empty view and a toast with the server's message; goods are appended to datas2,
 * and a "one_wph_refresh_data" post makes onMessageEvent attach the adapter and redraw on the main
 * thread. page and datas2 are shared by the listeners, the callback and the event handler.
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
import com.nb.level.zanbala.adapter.WphAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WphListData;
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

public class ClassOutCoustomFragment24 extends Fragment {
    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    private List<JavaBean> datas2 = new ArrayList<>();
    Dialog dialog;
    private List<JavaBean> list = new ArrayList<>();
    WphAdapter adapter;
    private String uid;
    private String utoken;
    /**
     * Set on each parse and copied into every row of that response, so all rows of one page carry
     * the same value.
     */
    private String yjbl;
    int sortIndex = 0;
    private Activity activity;
    private String act;
    /**
     * Page requested last: load-more raises it before asking, a refresh resets it to 1, and
     * onError steps it back when it is above 1. Example: a failed load-more from page 1 to 2
     * leaves page at 1.
     */
    int page = 1;


    public static ClassOutCoustomFragment24 newInstance(String act) {
        ClassOutCoustomFragment24 classOutCoustomFragment24 = new ClassOutCoustomFragment24();
        Bundle bundle = new Bundle();
        bundle.putString("act", act);
        classOutCoustomFragment24.setArguments(bundle);
        return classOutCoustomFragment24;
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        initView();
        // Unlike a refresh, this neither clears datas2 nor resets page, so a recreated view asks
        // for the page last reached and appends to the rows already held.
        initData(page, 0);


    }


    /**
     * Every request fixes sort_type at 1; the sort argument is never read.
     */
    private void initData(int paga, int sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "Getsearch");
        params.put("uid", uid);
        params.put("sort_type", 1);
        params.put("with_coupon", true);
        params.put("page_size", 20);
        params.put("page", paga);
        // The category string from the arguments is sent as the search keyword; uid comes from
        // DefaultShared in onViewCreated and is empty if absent.
        params.put("keyword", act);
        Log.d("dxxcffrredd", "initData: " + act);
        new OkHttpUtil(getActivity()).post4("https://www.shop-api.example/ajax/wphapi.php", params, new ClassOutCoustomFragment24.MyHttpCallback());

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
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initData(page, sortIndex);
                refreshlayout.finishRefresh(2000);

            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page = page + 1;
                initData(page, sortIndex);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        // MAIN mode delivers on the main thread although RequestThread2 posts from a background
        // thread. Only "one_wph_refresh_data", in any letter case, acts, and every registered
        // instance redraws from its own datas2.
        if ("one_wph_refresh_data".equalsIgnoreCase(str)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null) {
                        adapter = new WphAdapter(datas2, getActivity());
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
            EventBus.getDefault().post("one_wph_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }

    }

    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("dxxcffrredd", "" + data);
            Gson gson = new Gson();
            WphListData wphListData = gson.fromJson(data, WphListData.class);
            // Read before the state check, so even a failed response overwrites yjbl.
            yjbl = wphListData.getYongjinbili();
            if (!wphListData.isState()) {
                // The reply can arrive after the fragment has lost its activity; then the failure
                // is dropped with no view change and no toast.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dingdanFragmentLoadinglayout.showEmpty();
                        // The same JSON is parsed a second time as ErroData to get the toast
                        // message. This branch leaves page and datas2 unchanged and posts no
                        // event.
                        ErroData erroData = gson.fromJson(data, ErroData.class);
                        MyToast.showToast(erroData.getMsg());
                    }
                });

            } else {
                // A missing or empty goods list posts a redraw only when nothing is held yet, so
                // an empty later page leaves the rows and the page number as they are.
                if (wphListData.getData().getGoodsInfoList() == null || wphListData.getData().getGoodsInfoList().size() == 0) {
                    if (datas2.size() == 0) {
                        new ClassOutCoustomFragment24.RequestThread2().start();
                    }
                } else {
                    // Rows are appended to datas2, so each load-more adds the next page below.
                    for (int i = 0; i < wphListData.getData().getGoodsInfoList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Slots: id, thumbnail and name go to Javabean1 to 3, VIP price,
                        // commission and market price to 6 to 8, and yjbl to 4.
                        javaBean.setJavabean1(wphListData.getData().getGoodsInfoList().get(i).getGoodsId());
                        javaBean.setJavabean2(wphListData.getData().getGoodsInfoList().get(i).getGoodsThumbUrl());
                        javaBean.setJavabean3(wphListData.getData().getGoodsInfoList().get(i).getGoodsName());

                        javaBean.setJavabean6(wphListData.getData().getGoodsInfoList().get(i).getVipPrice());
                        javaBean.setJavabean7(wphListData.getData().getGoodsInfoList().get(i).getCommission());
                        javaBean.setJavabean8(wphListData.getData().getGoodsInfoList().get(i).getMarketPrice());
                        javaBean.setJavabean4(yjbl);
                        datas2.add(javaBean);
                    }
                    new ClassOutCoustomFragment24.RequestThread2().start();
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());
                }
            }
        }


        @Override
        public void onError(String msg) {
            // A failed first page stays at 1; the redraw is still posted so the layout switches to
            // the empty or content view.
            if (page > 1) {
                page = page - 1;
            }
            new RequestThread2().start();
        }
    }
}
