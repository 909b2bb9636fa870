/*
 * Lists recommended products in a vertical RecyclerView, filled by one GET request whose JSON Gson
 * parses into ScLBData before each item is copied into a JavaBean row. onCreate binds the views
 * and reads the saved uid and utoken. initView must create lbAdapter over the shared datas list
 * before initData starts the request, because the success callback appends to datas and notifies
 * lbAdapter. Tapping a row opens SPXQActivity with that product's id and picture, but only when a
 * uid or utoken is stored. Clicking fan_relative finishes the activity.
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

public class TuijieActivity extends AppCompatActivity {
    
    private ScLbAdapter lbAdapter;
    /**
     * The adapter holds this same list, so rows appended by the callback appear after
     * notifyDataSetChanged.
     */
    List<JavaBean> datas = new ArrayList<>();
    @BindView(R.id.lb_title)
    TextView lbTitle;
    @BindView(R.id.liebiao_recycle)
    RecyclerView liebiaoRecycle;
    @BindView(R.id.out_loadinglayout2)
    LoadingLayout outLoadinglayout2;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;
    /**
     * Read once in onCreate with an empty-string default; the click handler treats both being
     * empty as not logged in.
     */
    String uid;
    String utoken;
    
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
        initView();
        // initView runs first so that lbAdapter exists before any response can call
        // notifyDataSetChanged on it.
        initData();
    }
    
    
 
  
 private void initData() {
    
    // onStart does nothing; onError shows the message and, if no rows are loaded, the empty state.
    new OkHttpUtil(this).get("http://api.example/ajax/ajax.php?act=prolist&tuijian=2", new OkHttpUtil.HttpCallback() {
        @Override
        public void onStart() {
        
        }
    
        @Override
        public void onSuccess(String data) throws JSONException {
    
            Log.d("123355411", "onSuccess: "+data);
        Gson gson = new Gson();
        ScLBData scLBData = gson.fromJson(data, ScLBData.class);
    
        // A missing or empty list shows the empty state only if no rows were loaded before, then
        // returns without touching the adapter.
        if (scLBData.getData().getList() == null || scLBData.getData().getList().size() == 0) {
            if (datas.size() == 0) {
                    outLoadinglayout2.showEmpty();
            }
            return;
        }
    
            for (int i = 0; i < scLBData.getData().getList().size(); i++) {
                
                    // JavaBean slots map in order to proid, title, oldprice, pic, sj1, sj2, price,
                    // biaoshi, yicontent, kucun and xiaoliang. The click handler later reads slot
                    // 1 (proid) and slot 4 (pic).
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
    
    
           
    
    
            if (scLBData.getData().getList().size() ==0) {
                    outLoadinglayout2.showEmpty();
            }else {
                    outLoadinglayout2.showContent();
            }
            
            
        // This is a full refresh after appending. datas is never cleared in this class, so a
        // second response would add its rows after the existing ones.
        lbAdapter.notifyDataSetChanged();
        
        
        }
    
        @Override
        public void onError(String msg) {
            MyToast.showToast(new Gson().fromJson(msg, ErroData.class).getMsg());
            if (datas.size() == 0) {
                outLoadinglayout2.showEmpty();
            }
        }
    });
    
}
    
    private void initView() {
        lbTitle.setText("每日推荐");
        
        
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        liebiaoRecycle.setLayoutManager(linearLayoutManager3);
    
        lbAdapter = new ScLbAdapter(datas, this);
        liebiaoRecycle.setAdapter(lbAdapter);
        // Turns off nested scrolling for the list, so it no longer sends nested scroll events to a
        // parent that handles them.
        liebiaoRecycle.setNestedScrollingEnabled(false);
    
        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The tap is blocked only when both values are empty. For example, a uid of "12"
                // with an empty utoken still opens the detail screen.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                        Log.d("s23d13d1D1D", "onRecyclerItemClick33333: ");
                }else {
                    Intent intent = new Intent(TuijieActivity.this, SPXQActivity.class);
                    // Position indexes datas, the same list the adapter displays, so the id and
                    // picture belong to the tapped row.
                    intent.putExtra("id",datas.get(Position).getJavabean1());
                    intent.putExtra("url",datas.get(Position).getJavabean4());
                    startActivity(intent);
                       Log.d("s23d13d1D1D", "onRecyclerItemClick8888888: ");
                }
            }
        });
    }
    
    
    
    
    /**
     * Bound through the generated listener on fan_relative; it only closes this screen.
     */
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
            finish();
    }
}
