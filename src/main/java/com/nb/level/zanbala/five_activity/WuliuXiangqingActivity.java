/*
 * Shows one parcel's tracking steps. onCreate reads the stored login and the intent extras into
 * fields. initView then builds the header, back button and list, and initData posts a single
 * request. Its callback rebuilds datas, the list shared with WuliuXinxiAdapter, and switches the
 * LoadingLayout between content and empty. initView must come first because the callback uses
 * loadingLayout and adapter.
 */
package com.nb.level.zanbala.five_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.WuliuXinxiAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WuliuData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流详情: the trace of one parcel, newest step first. Extras: xinxi (tracking number), bianma
 * (courier code), name (courier name). act=wuliu sends com=bianma and nu=xinxi; no step shows
 * the empty view.
 */
public class WuliuXiangqingActivity extends AppCompatActivity {
    /**
     * Shared with the adapter by reference; the callback refills it and calls
     * notifyDataSetChanged.
     */
    private List<JavaBean> datas = new ArrayList<>();
    private WuliuXinxiAdapter adapter;
    private LoadingLayout loadingLayout;
    /**
     * Set in onCreate before initView, which shows xinxi in the header.
     */
    String uid, utoken, xinxi, bianma;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuliuxiangqing_activity);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // getStringExtra returns null when the extra is absent; no default is applied here.
        xinxi = getIntent().getStringExtra("xinxi");
        bianma = getIntent().getStringExtra("bianma");
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.fan_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.wuliu_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.wuliu_number)).setText("运单号：" + xinxi);
        // Must be set before initData runs, since both callbacks call it.
        loadingLayout = findViewById(R.id.wuliu_loadinglayout);
        RecyclerView recyclerView = findViewById(R.id.wuliu_recycle);
        // Default vertical LinearLayoutManager; rows appear in the order the server returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WuliuXinxiAdapter(datas, this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "wuliu");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("com", bianma);
        map.put("nu", xinxi);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                WuliuData wuliuData = new Gson().fromJson(data, WuliuData.class);
                // Cleared before refilling, so a repeated success never duplicates steps.
                datas.clear();
                // Both data and its list are null-checked; if either is missing, datas stays empty
                // and the empty view shows.
                if (wuliuData.getData() != null && wuliuData.getData().getList() != null) {
                    for (WuliuData.DataBean.ListBean step : wuliuData.getData().getList()) {
                        JavaBean javaBean = new JavaBean();
                        // Step text goes to javabean1 and its time to javabean2; these are the
                        // only two slots set.
                        javaBean.setJavabean1(step.getContext());
                        javaBean.setJavabean2(step.getTime());
                        datas.add(javaBean);
                    }
                }
                // For example, three steps give the content view with three rows, and zero steps
                // give the empty view.
                if (datas.size() == 0) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // A failure shows the same empty view as a parcel with no steps, and datas is left
                // unchanged.
                loadingLayout.showEmpty();
            }
        });
    }
}
