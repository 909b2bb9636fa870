/*
 * Shows a vertical list of products for one banner entry: the title and banner id arrive as intent
 * extras, the id goes into a product-list request, and each returned item is copied into a
 * JavaBean row. The rows live in datas, which ScLbAdapter holds by reference, so appending to it
 * and calling notifyDataSetChanged is how the screen refreshes. The LoadingLayout switches between
 * its empty and content states depending on what has arrived. Tapping a row opens SPXQActivity for
 * that product, and the fan_relative view closes the screen.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ScLbAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ScLBData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BannerTwoActivity extends AppCompatActivity {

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
     * Banner id taken from the "banner_id" extra in initView and concatenated into the request
     * URL; if the extra is absent, the text null ends up in the query.
     */
    String toid;


    /**
     * Backing list shared with lbAdapter; rows are only appended and never cleared, so each
     * successful load adds to what is already shown.
     */
    List<JavaBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sclbactivity);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        // initView must run first because it sets toid and creates lbAdapter, and initData and its
        // callback both use them.
        initView();
        initData();
    }

    private void initData() {

        Log.d("2s2s2s2ss22s2s", "initData: "+toid);
        OkHttpUtil okHttpUtil = new OkHttpUtil(BannerTwoActivity.this);
        // Requests the product list for this banner id; the callback fills datas on success and
        // falls back to the empty view on failure.
        okHttpUtil.get("http://www.shop.example/ajax/ajax.php?act=prolist&procid2=" + toid, new OkHttpUtil.HttpCallback() {


            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("123355411", "onSuccess: " + data);
                Gson gson = new Gson();
                ScLBData scLBData = gson.fromJson(data, ScLBData.class);
                // A null or empty list shows the empty view only when no rows were loaded before,
                // so earlier results stay visible.
                if (scLBData.getData().getList() == null || scLBData.getData().getList().size() == 0) {
                    if (datas.size() == 0) {
                        outLoadinglayout2.showEmpty();
                    }
                } else {
                    // Each server item becomes one JavaBean; javabean1 holds proid and javabean4
                    // holds pic, the two values a row click later forwards. Three items, for
                    // example, grow datas by three.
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
                    // The adapter reads datas directly, so this call is what makes the appended
                    // rows appear.
                    lbAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                // With nothing loaded yet the empty view appears; rows already on screen stay, and
                // only the toast is added.
                if (datas.size() == 0) {
                    outLoadinglayout2.showEmpty();
                }
                // The error text is itself parsed as JSON into ErroData, and its msg is what the
                // toast shows.
                Toast.makeText(BannerTwoActivity.this, new Gson().fromJson(msg, ErroData.class).getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        lbTitle.setText(getIntent().getStringExtra("title"));
        // Stored here, before initData builds its request from it.
        toid=getIntent().getStringExtra("banner_id");
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(BannerTwoActivity.this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        liebiaoRecycle.setLayoutManager(linearLayoutManager3);


        lbAdapter = new ScLbAdapter(datas, BannerTwoActivity.this);
        liebiaoRecycle.setAdapter(lbAdapter);
        liebiaoRecycle.setNestedScrollingEnabled(false);

        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                Intent intent = new Intent(BannerTwoActivity.this, SPXQActivity.class);
                // Position indexes datas in the order rows were appended, so the id and url sent
                // are that product's proid and pic.
                intent.putExtra("id", datas.get(Position).getJavabean1());
                intent.putExtra("url", datas.get(Position).getJavabean4());
                startActivityForResult(intent, 1);
            }
        });

    }


    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        this.finish();
    }
}
