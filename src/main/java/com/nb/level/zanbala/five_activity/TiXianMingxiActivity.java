/*
 * The user's withdrawals (act=tixianlist), newest first: amount, time and whether it is paid out
 * yet. With none, the empty view shows.
 */
package com.nb.level.zanbala.five_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.TixianMingxiAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ShouyiMingxiData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TiXianMingxiActivity extends AppCompatActivity {
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    TixianMingxiAdapter adapter;
    /**
     * The adapter holds this same list instance, so rows appear by adding here and then calling
     * notifyDataSetChanged.
     */
    private List<JavaBean> datas = new ArrayList<>();
    String uid;
    String utoken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixianmingxi_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Login values are read once from DefaultShared and sent in the request body.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Vertical list, one row per withdrawal record.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);
        adapter = new TixianMingxiAdapter(datas, this);
        dingdanFragment.setAdapter(adapter);
        // Called after the adapter is attached, because the callback writes into datas and
        // notifies the adapter.
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Form body with act=tixianlist plus the stored login; the reply is parsed as
        // ShouyiMingxiData.
        map.put("act", "tixianlist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post("https://www.shopapp.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                ShouyiMingxiData tixian = new Gson().fromJson(data, ShouyiMingxiData.class);
                // A missing list is skipped rather than iterated, so the empty check below still
                // runs and shows the empty view.
                if (tixian.getData().getList() != null) {
                    for (ShouyiMingxiData.DataBean.ListBean item : tixian.getData().getList()) {
                        JavaBean javaBean = new JavaBean();
                        // Fields map to JavaBean slots: id to javabean1, money to javabean2, zt to
                        // javabean3 and riqi to javabean5; javabean4 stays unset.
                        javaBean.setJavabean1(item.getId());
                        javaBean.setJavabean2(item.getMoney());
                        javaBean.setJavabean3(item.getZt());
                        javaBean.setJavabean5(item.getRiqi());
                        // Items are appended without clearing datas; initData runs only once, from
                        // onCreate.
                        datas.add(javaBean);
                    }
                }
                // Zero rows, for example from a null or empty list, shows the empty view;
                // otherwise the content shows.
                if (datas.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                } else {
                    dingdanFragmentLoadinglayout.showContent();
                }
                // Runs in both cases, after the LoadingLayout switch.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // A failed request looks the same to the user as having no records.
                dingdanFragmentLoadinglayout.showEmpty();
            }
        });
    }

    /**
     * Tapping fan_relative closes the screen.
     */
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
}
