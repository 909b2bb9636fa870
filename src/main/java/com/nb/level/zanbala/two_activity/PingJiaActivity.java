/*
 * Lists all reviews of one product whose id arrives as the proid Intent extra. onCreate binds the
 * views and builds the RecyclerView with an adapter over datas. It then requests one page of
 * reviews. The success callback turns each review into a JavaBean, appends it to datas and
 * refreshes the adapter. Errors are only logged, and nothing else triggers a further request.
 */
package com.nb.level.zanbala.two_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PingjiaAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PingjiaData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 全部评价界面
 *
 */
public class PingJiaActivity extends AppCompatActivity {


    @BindView(R.id.pingjia_recycle)
    RecyclerView pingjiaRecycle;

    /**
     * Shared by reference with adapter; new reviews are appended here and then announced through
     * notifyDataSetChanged.
     */
    private List<JavaBean> datas = new ArrayList<>();
    PingjiaAdapter adapter;
    String id;

    /**
     * Page index sent as the s1 query parameter; 0 asks for the first page.
     */
    int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pingjia_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        // Read before initData because the URL embeds it; a missing extra yields the text "null"
        // in the query.
        id = getIntent().getStringExtra("proid");
        // initView must come first so adapter exists when onSuccess refreshes it.
        initView();
        initData();
    }

    private void initView() {


        //目标：查看全部评价
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PingJiaActivity.this);    //创建一个线性垂直管理层
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);                                   //设置为垂直的layoutManager
        pingjiaRecycle.setLayoutManager(linearLayoutManager);                                                  //添加到RecyclerView中
        adapter = new PingjiaAdapter(datas, PingJiaActivity.this);                                  //把list<javabean>传递过去
        pingjiaRecycle.setAdapter(adapter);                                                            //添加到RecyclerView中
    }


    private void initData() {
        Log.d("s5s5s6s6s5s52s2ss", "onSuccess: " + id);
        // Single GET carrying the product id and page; the callback fills datas.
        new OkHttpUtil(PingJiaActivity.this).get("http://www.shop.example/ajax/ajax.php?act=propllist&proid=" + id + "&s1=" + page, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("s5s5s6s6s5s52s2ss", "onSuccess: " + data);
                Gson gson = new Gson();
                PingjiaData pinglunData = gson.fromJson(data, PingjiaData.class);
                // A null or empty review list changes nothing, so the screen keeps its blank list
                // and shows no separate empty state.
                if (pinglunData.getData().getList() != null && pinglunData.getData().getList().size() != 0) {
                    for (int i = 0; i < pinglunData.getData().getList().size(); i++) {

                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(pinglunData.getData().getList().get(i).getAddtime());      //添加时间
                        javaBean.setJavabean2(pinglunData.getData().getList().get(i).getContent());      //评价的内容
                        javaBean.setJavabean3(pinglunData.getData().getList().get(i).getNicheng());      //评论的用户昵称
                        javaBean.setJavabean4(pinglunData.getData().getList().get(i).getUsername());    //用户名
                        javaBean.setJavabean5(pinglunData.getData().getList().get(i).getUserhead());    //用户头像
                        javaBean.setJavabean6(pinglunData.getData().getList().get(i).getStar());        //星星数量
                        // Pictures go into list3 instead of a numbered slot, so the review's
                        // picture list reaches the adapter whole.
                        javaBean.setList3(pinglunData.getData().getList().get(i).getPic());            //图片
                        datas.add(javaBean);
                    }
                    // Refreshes all rows after the whole batch is appended, rather than once per
                    // review.
                    adapter.notifyDataSetChanged();

                }


            }

            @Override
            public void onError(String msg) {
                // Errors are logged only; datas and the list stay as they were.
                Log.d("s5s5s6s6s5s52s2ss", "onSuccess: " + msg);


            }
        });
    }


    /**
     * The back area finishes this screen.
     */
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
}
