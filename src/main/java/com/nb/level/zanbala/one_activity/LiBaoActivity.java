/*
 * Shows a vertical list of gift items fetched from the server and opens a detail screen for a
 * tapped item. onCreate reads the saved uid and utoken. initView wires the RecyclerView to an
 * adapter over the shared datas list. initData posts a request whose success callback parses the
 * reply with Gson, appends one JavaBean per list entry to datas, and tells the adapter to redraw.
 * The adapter holds this same list instance, so items must be added to datas rather than the field
 * being replaced.
 */
package com.nb.level.zanbala.one_activity;

import android.content.Intent;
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
import com.nb.level.zanbala.adapter.ScLbAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.LibaoData;
import com.nb.level.zanbala.two_activity.SPXQActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LiBaoActivity extends AppCompatActivity {

    @BindView(R.id.libao_recycle)
    RecyclerView libaoRecycle;
    /**
     * Owned by this activity and shared by reference with the adapter; the click handler indexes
     * into it by adapter position, so it must stay in step with what the adapter shows.
     */
    List<JavaBean> datas = new ArrayList<>();
    ScLbAdapter adapter;
    String uid, utoken;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libao_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Credentials are read once here; the click check in initView and the request in initData
        // both rely on them, which is why this comes before those calls.
        uid = (String) DefaultShared.getStringValue(LiBaoActivity.this, "uid", "");
        utoken = (String) DefaultShared.getStringValue(LiBaoActivity.this, "utoken", "");
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        libaoRecycle.setLayoutManager(linearLayoutManager);

        adapter = new ScLbAdapter(datas, this);
        libaoRecycle.setAdapter(adapter);

        adapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The detail screen is blocked only when StringUtil.isNull is true for both uid
                // and utoken, and the login prompt toast is shown instead.
                if(StringUtil.isNull(uid)&&StringUtil.isNull(utoken)){
                    MyToast.showToast("请先登录，才可以查看详情的哦！");
                }else{
                    Intent intent = new Intent(LiBaoActivity.this, SPXQActivity.class);
                    // The proid stored in javabean1 travels as "id", and the pic value stored in
                    // javabean4 travels as "url", following the mapping done in onSuccess.
                    intent.putExtra("id", datas.get(Position).getJavabean1());
                    intent.putExtra("url", datas.get(Position).getJavabean4());
                    startActivity(intent);
                }


            }
        });

    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "libao");
        map.put("uid", uid);
        map.put("utoken", utoken);
        // The callback receives the raw reply text in onSuccess; onStart and onError have empty
        // bodies, so a failed request leaves the list as it was.
        new OkHttpUtil(this).post("https://www.app-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new Gson();
                LibaoData libaoData = gson.fromJson(result, LibaoData.class);
                Log.d("ws2w2s2s21ss1s21ss1", "onSuccess: "+result);

                // A missing or empty list skips both the loop and the redraw, so the screen keeps
                // whatever it already showed.
                if (libaoData.getData().getList() != null && libaoData.getData().getList().size() != 0) {
                    for(int i=0;i<libaoData.getData().getList().size();i++){
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(libaoData.getData().getList().get(i).getProid());
                        javaBean.setJavabean2(libaoData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean3(libaoData.getData().getList().get(i).getOldprice());
                        javaBean.setJavabean4(libaoData.getData().getList().get(i).getPic());
                        javaBean.setJavabean7(libaoData.getData().getList().get(i).getPrice());
                        javaBean.setJavabean8(libaoData.getData().getList().get(i).getBiaoshi());
                        javaBean.setJavabean9(libaoData.getData().getList().get(i).getYicontent());
                        javaBean.setJavabean10(libaoData.getData().getList().get(i).getKucun());
                        javaBean.setJavabean11(libaoData.getData().getList().get(i).getXiaoliang());
                        // Entries are appended without clearing datas first; initData runs once,
                        // from onCreate.
                        datas.add(javaBean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * The title bar's back area simply closes this screen.
     */
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
}
