/*
 * Lists recommended products under a fixed title: it loads them with a tuijian=5 product-list
 * request and copies each item into a JavaBean row. uid and utoken are read from shared
 * preferences in onCreate and checked only when a row is tapped, giving either a login prompt or
 * the SPXQActivity detail screen. datas is the list lbAdapter holds by reference, so appending to
 * it and calling notifyDataSetChanged refreshes the list, while the LoadingLayout switches between
 * its empty and content states. The fan_relative view closes the screen.
 */
package com.nb.level.zanbala.two_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ScLbAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ScLBData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HaoHuoActivity extends AppCompatActivity{
    @BindView(R.id.lb_title)
    TextView lbTitle;
    @BindView(R.id.liebiao_recycle)
    RecyclerView liebiaoRecycle;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;
    @BindView(R.id.out_loadinglayout2)
    LoadingLayout outLoadinglayout2;
    private ScLbAdapter lbAdapter;

    /**
     * Login values from shared preferences, defaulting to empty strings; they are read once in
     * onCreate, so a login made while this screen is open is not seen by the click check.
     */
    String uid,utoken;

    /**
     * Rows are only appended, never cleared, and lbAdapter reads this same list.
     */
    List<JavaBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sclbactivity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");

        initView();
        // initData relies on lbAdapter, which initView creates, so the two calls must stay in this
        // order.
        initData();
    }

    private void initData() {

        OkHttpUtil okHttpUtil = new OkHttpUtil(HaoHuoActivity.this);
        // The query carries no user id or token, so the list loads whether or not the user is
        // logged in; only opening a product is gated.
        okHttpUtil.get("http://www.shop.example/ajax/ajax.php?act=prolist&tuijian=5", new OkHttpUtil.HttpCallback() {


            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("123355411", "onSuccess: " + data);
                Gson gson = new Gson();
                ScLBData scLBData = gson.fromJson(data, ScLBData.class);
                // A null or empty list shows the empty view only when datas holds no rows yet, so
                // earlier results are not hidden.
                if (scLBData.getData().getList() == null || scLBData.getData().getList().size() == 0) {
                    if (datas.size() == 0) {
                        outLoadinglayout2.showEmpty();
                    }
                } else {
                    // Each item maps to one JavaBean; javabean1 holds proid and javabean4 holds
                    // pic, which a row click forwards as id and url.
                    for (int i = 0; i < scLBData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(scLBData.getData().getList().get(i).getProid());
                        javaBean.setJavabean2(scLBData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean3(scLBData.getData().getList().get(i).getOldprice());
                        javaBean.setJavabean4(scLBData.getData().getList().get(i).getPic());
                        javaBean.setJavabean5(scLBData.getData().getList().get(i).getSj1());
                        javaBean.setJavabean6(scLBData.getData().getList().get(i).getSj2());
                        javaBean.setJavabean7(scLBData.getData().getList().get(i).getPrice());
                        javaBean.setJavabean8(scLBData.getData().getList().get(i).getBiaoshi());
                        javaBean.setJavabean9(scLBData.getData().getList().get(i).getYicontent());
                        javaBean.setJavabean10(scLBData.getData().getList().get(i).getKucun());
                        javaBean.setJavabean11(scLBData.getData().getList().get(i).getXiaoliang());
                        datas.add(javaBean);
                    }

                    if (scLBData.getData().getList().size() == 0) {
                        outLoadinglayout2.showEmpty();
                    } else {
                        outLoadinglayout2.showContent();
                    }
                    // Needed because the adapter reads datas directly; without it the appended
                    // rows would not be drawn.
                    lbAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                // The error message is not shown here; only the empty state appears, and only when
                // nothing was loaded.
                if (datas.size() == 0) {
                    outLoadinglayout2.showEmpty();
                }

            }
        });
    }

    private void initView() {

        lbTitle.setText("全球好货");

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(HaoHuoActivity.this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        liebiaoRecycle.setLayoutManager(linearLayoutManager3);


        lbAdapter = new ScLbAdapter(datas, HaoHuoActivity.this);
        liebiaoRecycle.setAdapter(lbAdapter);
        liebiaoRecycle.setNestedScrollingEnabled(false);


        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The prompt appears only when StringUtil.isNull holds for both uid and utoken; if
                // it is false for either one, the detail screen opens.
                if(StringUtil.isNull(uid)&&StringUtil.isNull(utoken)){
                    MyToast.showToast("请您先登录，才可以查看哦！");
                }else {
                    Intent intent=new Intent(HaoHuoActivity.this,SPXQActivity.class);
                    // Position indexes datas in append order, so id and url are that row's proid
                    // and pic.
                    intent.putExtra("id",datas.get(Position).getJavabean1());
                    intent.putExtra("url",datas.get(Position).getJavabean4());
                    // Started with plain startActivity, so no result comes back to this screen.
                    startActivity(intent);
                }

            }
        });

    }

    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        this.finish();
    }
}
