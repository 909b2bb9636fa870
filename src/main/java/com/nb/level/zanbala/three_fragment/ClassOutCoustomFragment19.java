/*
 * Shows a vertical list of products fetched from the server for the signed-in user and hands the
 * one tapped back to the hosting activity. onCreateViewLazy inflates and binds the layout, reads
 * uid and utoken from shared preferences, then calls initView before initData. initView wraps
 * datas2 in a GuanlianShoppingAdapter, and the initData callback later fills that same list and
 * refreshes the adapter. Tapping a row sets result code 100 carrying the row's product id and
 * finishes the activity. The LoadingLayout switches between its content and empty states depending
 * on whether datas2 holds any rows.
 */
package com.nb.level.zanbala.three_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.GuanlianShoppingAdapter;
import com.nb.level.zanbala.data.GuanLianData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.three_activity.FabuContentActivity;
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

public class ClassOutCoustomFragment19 extends LazyFragment {
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    Unbinder unbinder;
    private String uid;
    private String utoken;
    private Activity activity;
    /**
     * Backing list shared by reference with the adapter; the response callback appends to it and
     * then calls notifyDataSetChanged, so the adapter must be built around this same instance.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    /**
     * Filled from the "id" argument in initView; nothing else in this class reads it.
     */
    private String act = "";
    GuanlianShoppingAdapter adapter;

    /**
     * Stores act in the arguments under the key "id". initView reads that key back through
     * getArguments(), so the fragment must be created through this factory.
     */
    public static ClassOutCoustomFragment19 newInstance(String act) {
        ClassOutCoustomFragment19 fragment = new ClassOutCoustomFragment19();
        Bundle args = new Bundle();
        args.putString("id", act);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu","===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.three_fragment_tuijian);
        // Binding looks the three views up in the root view, so it has to follow setContentView.
        ButterKnife.bind(this, getRootView());
        // A missing preference falls back to an empty string, which is then sent as-is in the
        // request.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // initView must run before initData, because the response callback calls
        // adapter.notifyDataSetChanged and would otherwise find adapter still null.
        initView();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "glprolist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        // The keyword parameter is always sent as an empty string.
        map.put("keyword", "");
        new OkHttpUtil(getActivity()).post("https://www.app-server.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("1111111", "onSuccess: " + data);
                Gson gson = new Gson();
                GuanLianData guanLianData = gson.fromJson(data, GuanLianData.class);
                // Only a non-null, non-empty list is copied. Each product is flattened into
                // JavaBean slots: 1 proid, 2 title, 3 biaoshi, 4 bk, 5 kucun, 6 lirun, 7 oldprice,
                // 8 pic, 9 price, 10 rq, 11 tj, 12 xiaoliang, 13 yicontent. The adapter and the
                // click handler read the rows by these numbers.
                if (guanLianData.getData().getList() != null && guanLianData.getData().getList().size() != 0) {
                    for (int i = 0; i < guanLianData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(guanLianData.getData().getList().get(i).getProid());
                        javaBean.setJavabean2(guanLianData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean3(guanLianData.getData().getList().get(i).getBiaoshi());
                        javaBean.setJavabean4(guanLianData.getData().getList().get(i).getBk());
                        javaBean.setJavabean5(guanLianData.getData().getList().get(i).getKucun());
                        javaBean.setJavabean6(guanLianData.getData().getList().get(i).getLirun());
                        javaBean.setJavabean7(guanLianData.getData().getList().get(i).getOldprice());
                        javaBean.setJavabean8(guanLianData.getData().getList().get(i).getPic());
                        javaBean.setJavabean9(guanLianData.getData().getList().get(i).getPrice());
                        javaBean.setJavabean10(guanLianData.getData().getList().get(i).getRq());
                        javaBean.setJavabean11(guanLianData.getData().getList().get(i).getTj());
                        javaBean.setJavabean12(guanLianData.getData().getList().get(i).getXiaoliang());
                        javaBean.setJavabean13(guanLianData.getData().getList().get(i).getYicontent());
                        // Rows are appended to whatever datas2 already holds; nothing here clears
                        // the list first.
                        datas2.add(javaBean);
                    }
                    if (guanLianData.getData().getList().size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }else if(datas2.size()!=0){
                        dingdanFragmentLoadinglayout.showContent();
                    }else {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }

                    // Notified once after the whole batch is copied, so the list redraws a single
                    // time.
                    adapter.notifyDataSetChanged();
                } else {
                    // 暂无数据
                    if (datas2.size() == 0) {
                        // A missing or empty list switches to the empty view only when nothing was
                        // loaded earlier, so rows already shown stay visible.
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                }

            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
                // Failures are only logged; the empty view appears only when no rows have been
                // loaded.
                if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });

    }

    private void initView() {
        act = getArguments().getString("id");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        // Rows stack vertically, one per product.
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new GuanlianShoppingAdapter(datas2, getActivity());
        dingdanFragment.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new GuanlianShoppingAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // hand the chosen product id back to the calling activity
                Intent intent = new Intent(getActivity(), FabuContentActivity.class);
                // Position indexes datas2 directly, and Javabean1 holds the proid copied in
                // initData. The calling activity receives it under the "proid" extra together with
                // result code 100.
                intent.putExtra("proid", datas2.get(Position).getJavabean1());
                getActivity().setResult(100,intent);
                // Finishing the host activity delivers the result set just above.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
