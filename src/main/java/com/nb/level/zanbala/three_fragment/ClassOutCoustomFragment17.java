/*
 * Fetches a user's fan data from the server and shows it in two vertical RecyclerViews, one filled
 * from the response's list and one from its cailist. onCreateViewLazy binds the views and reads
 * uid and utoken from shared preferences. It then calls initView before initData, because initView
 * reads the act argument and creates both adapters, while initData sends act as id and its
 * callback notifies those adapters. The adapters are built over datas and datas2, so the callbacks
 * refill those lists in place and then notify. A click on any row in either list clears both lists
 * and runs initData again.
 */
package com.nb.level.zanbala.three_fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.DzGzAdapter;
import com.nb.level.zanbala.adapter.DzGzAdapter2;
import com.nb.level.zanbala.data.GuanZhuData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.two_fragment.LazyFragment;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 粉丝
 */

public class ClassOutCoustomFragment17 extends LazyFragment {
    private Activity activity;
    @BindView(R.id.fensi_fragment_recycle)
    RecyclerView dingdanFragment;
    @BindView(R.id.fensi_fragment_recycle2)
    RecyclerView dingdanFragment2;
    Unbinder unbinder;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    private String uid;
    private String utoken;
    /**
     * Backing list of adapter, filled from the response's list; whether the loading layout shows
     * content or the empty view depends on this list alone.
     */
    private List<JavaBean> datas = new ArrayList<>();
    /**
     * Backing list of adapter2, filled from cailist; its size never changes the loading layout
     * state.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    DzGzAdapter adapter;
    DzGzAdapter2 adapter2;
    /**
     * Set from the act argument in initView and sent as the request's id parameter, not as its act
     * parameter.
     */
    private String act = "";

    /**
     * Stores the caller's value under the argument key act, which initView reads back, so the
     * fragment needs these arguments to be set before its view is created.
     */
    public static ClassOutCoustomFragment17 newInstance(String act) {
        ClassOutCoustomFragment17 fragment = new ClassOutCoustomFragment17();
        Bundle args = new Bundle();
        args.putString("act", act);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set and ButterKnife bound before initView runs, since initView uses
        // the bound RecyclerViews.
        setContentView(R.layout.dianzan_recycle_fragment2);
        ButterKnife.bind(this, getRootView());
        // Missing credentials fall back to empty strings and are still sent with the request.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // Order matters: initView sets act and creates adapter and adapter2, which initData sends
        // and notifies.
        initView();
        initData();
    }

    //网络提交
    private void initData() {
        // The request uses act userhomepage_fensi, the stored credentials, and id taken from the
        // fragment argument.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "userhomepage_fensi");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", act);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.post("https://www.shop-backend.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("dffgghjjkkkkk", "onSuccess: " + data);
                Gson gson = new Gson();
                GuanZhuData guanZhuData = gson.fromJson(data, GuanZhuData.class);
                // Both lists are cleared before refilling, so each successful load replaces the
                // rows instead of appending to them.
                datas.clear();
                datas2.clear();
                if (guanZhuData.getData().getList() != null && guanZhuData.getData().getList().size() != 0) {
                    for (int i = 0; i < guanZhuData.getData().getList().size(); i++) {
                        // Copies id, userhead, userid and usernicheng into javabean1 to javabean4,
                        // and isguanzhu into javabean21.
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(guanZhuData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(guanZhuData.getData().getList().get(i).getUserhead());
                        javaBean.setJavabean3(guanZhuData.getData().getList().get(i).getUserid());
                        javaBean.setJavabean4(guanZhuData.getData().getList().get(i).getUsernicheng());
                        javaBean.setJavabean21(guanZhuData.getData().getList().get(i).getIsguanzhu());
                        datas.add(javaBean);
                    }
                    if (guanZhuData.getData().getList().size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else {
                        // Example: a list of three entries leaves datas with three rows, so the
                        // content view is shown.
                        if (datas.size() != 0) {
                            dingdanFragmentLoadinglayout.showContent();
                        } else {
                            dingdanFragmentLoadinglayout.showEmpty();
                        }
                    }
                } else {
                    // An empty or absent list shows the empty state when no rows are left.
                    if (datas.size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                }
                // Runs on every success, including an empty result, so rows cleared above are also
                // cleared on screen.
                adapter.notifyDataSetChanged();
                if (guanZhuData.getData().getCailist() != null && guanZhuData.getData().getCailist().size() != 0) {
                    for (int i = 0; i < guanZhuData.getData().getCailist().size(); i++) {
                        // cailist rows use the same field mapping as list rows but go into datas2.
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(guanZhuData.getData().getCailist().get(i).getId());
                        javaBean.setJavabean2(guanZhuData.getData().getCailist().get(i).getUserhead());
                        javaBean.setJavabean3(guanZhuData.getData().getCailist().get(i).getUserid());
                        javaBean.setJavabean4(guanZhuData.getData().getCailist().get(i).getUsernicheng());
                        javaBean.setJavabean21(guanZhuData.getData().getCailist().get(i).getIsguanzhu());
                        datas2.add(javaBean);
                    }
                }
                adapter2.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
                // On failure the lists keep whatever rows they had, and the empty view appears
                // only if datas holds none, for example on the first load.
                if (datas.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        });
    }

    //初始化方法
    private void initView() {
        act = getArguments().getString("act");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new DzGzAdapter(datas, getActivity());
        dingdanFragment.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new DzGzAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Clears both lists and notifies first, so the old rows disappear while the new
                // request runs, then reloads both lists.
                datas.clear();
                datas2.clear();
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                initData();
            }
        });
        dingdanFragment.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment2.setLayoutManager(layoutManager);
        adapter2 = new DzGzAdapter2(datas2, getActivity());
        dingdanFragment2.setAdapter(adapter2);
        adapter2.setRecyclerItemClickListener(new DzGzAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Same full reload as a click in the first list.
                datas.clear();
                datas2.clear();
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                initData();
            }
        });
        dingdanFragment2.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
