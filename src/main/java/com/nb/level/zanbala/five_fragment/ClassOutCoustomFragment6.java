/*
 * Shows a vertical list of records from the same POST endpoint, where the act value sent comes
 * from the "id" argument. Creating the lazy view binds the views, reads uid and utoken from shared
 * storage, builds the adapter over datas and posts the request once. This fragment has no reload
 * path. Successful replies are mapped into JavaBean rows appended to datas, and the LoadingLayout
 * shows either content or the empty state.
 */
package com.nb.level.zanbala.five_fragment;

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
import com.nb.level.zanbala.adapter.TuanduiAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TuanduiData;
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

public class ClassOutCoustomFragment6 extends LazyFragment {


    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    Unbinder unbinder;

    private Activity activity;
    TuanduiAdapter adapter;

    /**
     * Shared with the adapter built in initView; rows appended here are drawn only after
     * notifyDataSetChanged.
     */
    private List<JavaBean> datas = new ArrayList<>();

    /**
     * Filled from the "id" argument in initView and sent to the server as the act parameter.
     */
    private String act = "";
    private String utoken;
    private String uid;

    public static ClassOutCoustomFragment6 newInstance(String text) {
        ClassOutCoustomFragment6 fragment = new ClassOutCoustomFragment6();
        Bundle bundle = new Bundle();
        // The key is "id", not "act"; initView reads the same key, so both must change together.
        bundle.putString("id", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.dingdan_fragment4);
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // initView must run first: it sets act from the arguments and creates the adapter that the
        // success callback notifies.
        initView();
        initData();
    }


    /**
     * Posts act, uid and utoken and fills datas from the reply; rows are appended to whatever
     * datas already holds.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", act);
        map.put("uid", uid);
        map.put("utoken", utoken);
        Log.d("1111111", "onSuccess: "+act+"/////"+uid);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        String url2 = "https://www.shopapp.example/ajax/ajax2.php";
        okHttpUtil.post(url2, map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {

                Log.d("1111111", "onSuccess: " + data);
                Gson gson = new Gson();
                TuanduiData tuanduiData = gson.fromJson(data, TuanduiData.class);
                Log.d("444esdsdss", "onSuccess11111: " + data);
                // A null or empty list skips mapping; otherwise each entry becomes one row, so a
                // reply listing six members adds six rows.
                if (tuanduiData.getData().getList() != null && tuanduiData.getData().getList().size() != 0) {
                    Log.d("444esdsdss", "onSuccess22222: " + data);
                    for (int i = 0; i < tuanduiData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();

                        javaBean.setJavabean1(tuanduiData.getData().getList().get(i).getId());
                        // Slots 2 to 7 take jibie, nicheng, riqi, userhead, username and xingming,
                        // after the id in slot 1.
                        javaBean.setJavabean2(tuanduiData.getData().getList().get(i).getJibie());
                        javaBean.setJavabean3(tuanduiData.getData().getList().get(i).getNicheng());
                        javaBean.setJavabean4(tuanduiData.getData().getList().get(i).getRiqi());
                        javaBean.setJavabean5(tuanduiData.getData().getList().get(i).getUserhead());
                        javaBean.setJavabean6(tuanduiData.getData().getList().get(i).getUsername());
                        javaBean.setJavabean7(tuanduiData.getData().getList().get(i).getXingming());
                        datas.add(javaBean);
                    }
                    if (tuanduiData.getData().getList().size() == 0) {
                        Log.d("444esdsdss", "onSuccess333333: " + data);
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else if (datas.size() != 0) {
                        Log.d("444esdsdss", "onSuccess444444: " + data);
                        dingdanFragmentLoadinglayout.showContent();
                    }
                    // Needed because the adapter shares datas and is not told about the appended
                    // rows any other way.
                    adapter.notifyDataSetChanged();
                } else {
                    // Rows from an earlier reply stay visible; the empty state appears only when
                    // nothing was ever loaded.
                    if (datas.size() == 0) {
                        Log.d("444esdsdss", "onSuccess5555555: " + data);
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
                // A failed request likewise keeps existing rows and shows the empty state only for
                // an empty list.
                if (datas.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });
    }

    private void initView() {
        //传递id
        Bundle bundle = getArguments();
        act = bundle.getString("id");

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);

        adapter = new TuanduiAdapter(datas, getActivity());
        dingdanFragment.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
