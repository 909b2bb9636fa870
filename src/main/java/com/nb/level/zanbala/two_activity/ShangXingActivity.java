/*
 * Shows a vertical list of products fetched once from the server and opens the product detail
 * screen when an item is tapped. onCreate binds views and reads the saved uid and utoken. initView
 * then builds the adapter over datas before initData starts the request, because the response
 * callback writes into datas and refreshes that adapter. Each product in the response is copied
 * into a JavaBean whose numbered slots carry the values the adapter and the click handler read.
 * Tapping the back area closes the screen.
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
import com.nb.level.zanbala.data.ErroData;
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

public class ShangXingActivity extends AppCompatActivity {
        @BindView(R.id.lb_title)
    TextView lbTitle;

    @BindView(R.id.liebiao_recycle)
    RecyclerView liebiaoRecycle;
    private ScLbAdapter lbAdapter;
    /**
     * Rows shown by lbAdapter. They are filled only by the request callback and read by position
     * when an item is tapped.
     */
    List<JavaBean> datas = new ArrayList<>();
    /**
     * Login values read once in onCreate, with "" as the default. A login made while this screen
     * is open is not seen until the activity is created again.
     */
    String uid,utoken;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;
    @BindView(R.id.out_loadinglayout2)
    LoadingLayout outLoadinglayout2;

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
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // initView must come first: initData's callback calls lbAdapter.notifyDataSetChanged, and
        // lbAdapter is created in initView.
        initView();
        initData();
    }

    private void initData() {
        new OkHttpUtil(this).get("http://www.shop.example/ajax/ajax.php?act=prolist&tuijian=4", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("123355411", "onSuccess: "+data);
                Gson gson=new Gson();
                ScLBData scLBData=gson.fromJson(data,ScLBData.class);
                if (scLBData.getData().getList()== null||scLBData.getData().getList().size()==0) {
                    // The empty view is shown only when nothing was loaded before, so an empty
                    // response never hides rows already in datas.
                    if (datas.size() == 0) {
                        outLoadinglayout2.showEmpty();
                    }
                } else {
                    // Copies each item's values into fixed slots. Javabean1 holds proid and
                    // Javabean4 holds pic, which the click handler later sends as "id" and "url".
                    // Slots 2, 3 and 5 to 11 carry title, oldprice, sj1, sj2, price, biaoshi,
                    // yicontent, kucun and xiaoliang, in that order.
                    for (int i = 0; i < scLBData.getData().getList().size(); i++) {
                        JavaBean javaBean =new JavaBean();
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
                    // Redraws the list after the new rows are appended. The adapter was built over
                    // datas in initView.
                    lbAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                if (datas.size() == 0) {
                    outLoadinglayout2.showEmpty();
                }
                MyToast.showToast(new Gson().fromJson(msg, ErroData.class).getMsg());
            }
        });
    }

    private void initView() {
        lbTitle.setText("每日上新");
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        liebiaoRecycle.setLayoutManager(linearLayoutManager3);
        lbAdapter = new ScLbAdapter(datas, this);
        liebiaoRecycle.setAdapter(lbAdapter);
        // Stops the list from passing nested scroll events to its parent.
        liebiaoRecycle.setNestedScrollingEnabled(false);
        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The login prompt appears only when StringUtil.isNull reports both uid and
                // utoken. If just one of them is set, the detail screen opens anyway.
                if (StringUtil.isNull(uid)&&StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                }else {
                    Intent intent = new Intent(ShangXingActivity.this, SPXQActivity.class);
                    // Position indexes datas directly, so it must match the adapter's row order.
                    // For example, a tap on the third row gives Position 2, and both extras come
                    // from datas.get(2).
                    intent.putExtra("id", datas.get(Position).getJavabean1());
                    intent.putExtra("url",datas.get(Position).getJavabean4());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * fan_relative is the back control, and tapping it closes this screen.
     */
    @OnClick({R.id.fan_relative})
    public void onViewClicked() {
        finish();
    }
}
