/*
 * Shows the products of one category pair that arrives in the launching Intent, and opens a
 * product's detail screen on tap. onCreate binds the views and reads the stored uid and utoken. It
 * then calls initView before initData. That order matters because initView sets id, id2 and
 * lbAdapter, which the request URL and the success callback both use. initData fetches the list
 * once, turns each product into a JavaBean appended to datas, and refreshes the adapter that
 * shares that same list.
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

public class LieBiaoActivity extends AppCompatActivity {


    @BindView(R.id.liebiao_recycle)
    RecyclerView liebiaoRecycle;
    /**
     * Backing list held by lbAdapter by reference; rows are only appended, so notifyDataSetChanged
     * shows them without passing a new list.
     */
    List<JavaBean> datas = new ArrayList<>();
    @BindView(R.id.lb_title)
    TextView lbTitle;
    /**
     * Category ids from the Intent extras; if an extra is absent the string concatenation puts the
     * text "null" into the query.
     */
    String id, id2;
    private ScLbAdapter lbAdapter;
    /**
     * Login values are read once in onCreate with an empty default, so a login made while this
     * screen is open is not seen by the click handler.
     */
    String uid;
    String utoken;
    @BindView(R.id.out_loadinglayout2)
    LoadingLayout outLoadinglayout2;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sclbactivity);
        // Must follow setContentView so the @BindView fields are filled before initView touches
        // them.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(LieBiaoActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(LieBiaoActivity.this, "utoken", "");
        // initView must run first: it sets id and id2 for the URL and creates lbAdapter, which
        // onSuccess refreshes.
        initView();
        initData();


    }

    private void initData() {
        // One GET with both ids as procid and procid2; no page parameter is sent and the request
        // is made only once per screen.
        new OkHttpUtil(LieBiaoActivity.this).get("http://www.shop.example/ajax/ajax.php?act=prolist&procid=" + id + "&procid2=" + id2, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("123355411", "onSuccess: " + data);

                Gson gson = new Gson();
                ScLBData scLBData = gson.fromJson(data, ScLBData.class);
                // Only a non-null, non-empty list is mapped; any other response falls to the
                // empty-state branch.
                if (scLBData.getData().getList() != null && scLBData.getData().getList().size() != 0) {

                    for (int i = 0; i < scLBData.getData().getList().size(); i++) {

                        JavaBean javaBean = new JavaBean();
                        // Slot layout: 1 id, 2 title, 3 old price, 4 picture, 5 sj1, 6 sj2, 7
                        // price, 8 biaoshi, 9 yicontent, 10 stock, 11 sales. The click handler
                        // reads slots 1 and 4, so reordering changes what it sends.
                        javaBean.setJavabean1(scLBData.getData().getList().get(i).getProid());                //id
                        javaBean.setJavabean2(scLBData.getData().getList().get(i).getTitle());                //标题
                        javaBean.setJavabean3(scLBData.getData().getList().get(i).getOldprice());
                        javaBean.setJavabean4(scLBData.getData().getList().get(i).getPic());                 //图片
                        javaBean.setJavabean5(scLBData.getData().getList().get(i).getSj1());
                        javaBean.setJavabean6(scLBData.getData().getList().get(i).getSj2());
                        javaBean.setJavabean7(scLBData.getData().getList().get(i).getPrice());
                        javaBean.setJavabean8(scLBData.getData().getList().get(i).getBiaoshi());
                        javaBean.setJavabean9(scLBData.getData().getList().get(i).getYicontent());
                        javaBean.setJavabean10(scLBData.getData().getList().get(i).getKucun());           //库存
                        javaBean.setJavabean11(scLBData.getData().getList().get(i).getXiaoliang());         //销量
                        datas.add(javaBean);
                    }
                    if (scLBData.getData().getList().size() == 0) {
                        outLoadinglayout2.showEmpty();
                    } else {
                        outLoadinglayout2.showContent();
                    }
                    // Redraws every row; three mapped products give three rows.
                    lbAdapter.notifyDataSetChanged();

                } else {
                    // An empty or missing list shows the empty view only when nothing was loaded
                    // before, so rows already shown stay visible.
                    if (datas.size() == 0) {
                        outLoadinglayout2.showEmpty();
                    }
                }

            }

            // Failures leave datas as they were, show the message, and leave the loading state.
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

        /**
         * 通过getIntent().getStringExtra()得到一级分类id,二级分类id
         */
        id = getIntent().getStringExtra("id");
        id2 = getIntent().getStringExtra("id2");
        lbTitle.setText(getIntent().getStringExtra("title"));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liebiaoRecycle.setLayoutManager(linearLayoutManager);
        lbAdapter = new ScLbAdapter(datas, this);
        liebiaoRecycle.setAdapter(lbAdapter);
        // Stops the RecyclerView from passing its scrolling to nested-scrolling parents.
        liebiaoRecycle.setNestedScrollingEnabled(false);
        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // 跳转到商品详情界面，Position作为数据索引
                if (!(StringUtil.isNull(uid) && StringUtil.isNull(utoken))) {
                    Intent intent = new Intent(LieBiaoActivity.this, SPXQActivity.class);
                    // Position indexes datas directly, which matches the adapter rows because both
                    // use the same list.
                    intent.putExtra("id", datas.get(Position).getJavabean1());    //商品的id
                    intent.putExtra("url", datas.get(Position).getJavabean4());
                    startActivity(intent);

                } else {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                    Log.d("s23d13d1D1D", "onRecyclerItemClick33333: ");

                }

            }
        });
    }


    /**
     * The back area closes this screen and returns to the previous one.
     */
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
}
