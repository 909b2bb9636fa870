/*
 * Shows a vertical list of recommended products. onCreate binds the views, reads the stored login
 * values uid and utoken, builds the list and adapter in initView, and then initData fetches the
 * product list once over HTTP. The adapter is created over the shared datas list, so the network
 * callback only appends JavaBean rows to that same list and calls notifyDataSetChanged. initView
 * must therefore run first, so that lbAdapter exists before any response arrives. Tapping a row
 * opens SPXQActivity with that row's id and picture, unless both login values are empty, in which
 * case a toast is shown instead.
 */
package com.nb.level.zanbala.two_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

//好物页面
public class HaowuActivity extends AppCompatActivity {

    @BindView(R.id.lb_title)
    TextView lbTitle;
    @BindView(R.id.liebiao_recycle)
    RecyclerView liebiaoRecycle;
    @BindView(R.id.out_loadinglayout2)
    LoadingLayout outLoadinglayout2;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;
    /**
     * Created in initView over datas; the response callback calls notifyDataSetChanged on it
     * without a null check.
     */
    private ScLbAdapter lbAdapter;
    /**
     * Handed to ScLbAdapter by reference and only ever appended to, so an index in this list is
     * the same as the adapter position passed to the click listener.
     */
    List<JavaBean> datas = new ArrayList<>();
    /**
     * Read once in onCreate with empty-string defaults; the click check uses these copies, not the
     * values stored at the time of the click.
     */
    String  uid,utoken;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sclbactivity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);//把状态栏颜色设置为透明色
        StatusBarUtils.StatusBarLightMode(this);    //动态设置状态栏字体颜色为黑色
        StatusBarUtils.setStatusBarTextColor(this);  //对状态栏文字颜色和图标进行修改
        uid=DefaultShared.getStringValue(this,"uid","");
        utoken=DefaultShared.getStringValue(this,"utoken","");
        // initView must come before initData because the response callback uses lbAdapter and
        // outLoadinglayout2.
        initView();
        initData();
    }

    private void initData() {
        new OkHttpUtil(this)
                .get("http://www.shop.example/ajax/ajax.php?act=prolist&tuijian=3", new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d("123355411", "onSuccess: "+data );
                        Gson gson =new Gson();
                        // The whole body is parsed into ScLBData, and getData() is then
                        // dereferenced without a check, so the response is expected to carry a
                        // data object.
                        ScLBData scLBData =gson.fromJson(data, ScLBData.class);
                        // A null or empty list shows the empty state only when nothing has been
                        // loaded yet; if earlier rows exist, the list is left as it is.
                        if(scLBData.getData().getList()==null||scLBData.getData().getList().size()==0)
                        {
                            if (datas.size()==0){
                                outLoadinglayout2.showEmpty();
                            }
                        }else{
                            // Copies each item field by field into a JavaBean: javabean1 holds
                            // proid and javabean4 holds pic, which the click handler later sends
                            // as id and url.
                            for (int i = 0; i <scLBData.getData().getList().size() ; i++) {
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
                            if (scLBData.getData().getList().size()==0){
                                outLoadinglayout2.showEmpty();
                            }else {
                                outLoadinglayout2.showContent();
                            }
                            // This is a full refresh: with datas empty beforehand and 10 items
                            // returned, positions 0 to 9 are drawn.
                            lbAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (datas.size()==0){
                            outLoadinglayout2.showEmpty();
                        }
                        MyToast.showToast(new Gson().fromJson(msg, ErroData.class).getMsg());
                    }
                });
    }

    private void initView() {
        lbTitle.setText("人气好物");

        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        liebiaoRecycle.setLayoutManager(linearLayoutManager);
        lbAdapter =new ScLbAdapter(datas,this);
        liebiaoRecycle.setAdapter(lbAdapter);
        // The list does not take part in nested scrolling with its parent.
        liebiaoRecycle.setNestedScrollingEnabled(false);
        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The user is blocked only when both uid and utoken are empty; if either one has a
                // value, the detail screen opens.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                }else {
                    Intent intent = new Intent(HaowuActivity.this, SPXQActivity.class);
                    // Position indexes datas directly, which holds because the adapter was built
                    // over this same list.
                    intent.putExtra("id",datas.get(Position).getJavabean1());
                    intent.putExtra("url",datas.get(Position).getJavabean4());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Wired by HaowuActivity_ViewBinding with a debounced listener; the back area simply closes
     * this screen.
     */
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
}
