/*
 * Shows the signed-in user's saved addresses in a vertical list and, when opened with type 100,
 * hands the tapped address back to the caller as a result. onCreate reads uid and utoken from
 * shared preferences, builds the list around the shared datas field, then posts an addresslist
 * request whose reply is copied into JavaBean rows. EventBus string events keep the screen
 * current: refresh_address clears and reloads the list, and refresh_address_compile closes the
 * screen. The add button opens XingZengDizhiActivity, and the back area finishes.
 */
package com.nb.level.zanbala.five_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.AddressAdapter;
import com.nb.level.zanbala.data.AddressData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.two_activity.QueRenDingdanActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class AddressActivity extends AppCompatActivity {
    /**
     * Rows shown by the adapter. The adapter is built on this same list object, so the code
     * changes it in place and calls notifyDataSetChanged rather than replacing it.
     */
    List<JavaBean> datas = new ArrayList<>();
    AddressAdapter adapter;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.out_loadinglayout)
    LoadingLayout outLoadinglayout;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;
    String uid;
    String utoken;
    /**
     * Mode read from the launching intent in initView, where a missing extra becomes 1, so the -1
     * start value is always replaced. Only 100 makes item taps return a result.
     */
    int type = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity);
        // Binding must come before initView, which uses addressRecycle and the other injected
        // views.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);//沉浸
        StatusBarUtils.StatusBarLightMode(this);//黑色字体
        StatusBarUtils.setStatusBarTextColor(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent runs only while this
        // screen exists.
        EventBus.getDefault().register(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // initView must run before initData, because the response handler calls
        // adapter.notifyDataSetChanged and adapter is created in initView.
        initView();
        initData();
    }

    /**
     * Posts act=addresslist with the stored credentials and appends one row per returned address.
     * It never clears datas itself, so a caller that reloads must clear first, as onMessageEvent
     * does.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "addresslist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("33699555522", "onSuccess: " + data);
                Gson gson = new Gson();
                AddressData addressData = gson.fromJson(data, AddressData.class);
                // A null or empty list falls to the else branch, which shows the empty state only
                // when no rows are already on screen.
                if (addressData.getData().getList() != null && addressData.getData().getList().size() != 0) {
                    for (int i = 0; i < addressData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Field mapping relied on by the click handler in initView: javabean1 id,
                        // 2 realname, 3 tel, 4 address, 5 area, 6 sheng, 7 shi, 8 qu, 9 moren.
                        javaBean.setJavabean1(addressData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(addressData.getData().getList().get(i).getRealname());
                        javaBean.setJavabean3(addressData.getData().getList().get(i).getTel());
                        javaBean.setJavabean4(addressData.getData().getList().get(i).getAddress());
                        javaBean.setJavabean5(addressData.getData().getList().get(i).getArea());
                        javaBean.setJavabean6(addressData.getData().getList().get(i).getSheng());
                        javaBean.setJavabean7(addressData.getData().getList().get(i).getShi());
                        javaBean.setJavabean8(addressData.getData().getList().get(i).getQu());
                        javaBean.setJavabean9(addressData.getData().getList().get(i).getMoren());
                        datas.add(javaBean);
                    }
                    if (addressData.getData().getList().size() == 0) {
                        outLoadinglayout.showEmpty();
                    } else {
                        outLoadinglayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (datas.size() == 0) {
                        outLoadinglayout.showEmpty();
                    }
                }

            }

            // A failed request shows the message and, when no rows are on screen, the empty state.
            @Override
            public void onError(String msg) {
                ErroData errorData = new Gson().fromJson(msg, ErroData.class);
                Toast.makeText(AddressActivity.this, errorData.getMsg(), Toast.LENGTH_SHORT).show();
                if (datas.size() == 0) {
                    outLoadinglayout.showEmpty();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Matching ignores case, so REFRESH_ADDRESS also reloads. Clearing before initData keeps
        // the reload from appending a second copy of every address.
        if (event.equalsIgnoreCase("refresh_address")) {
            datas.clear();
            adapter.notifyDataSetChanged();
            initData();
        } else if (event.equalsIgnoreCase("refresh_address_compile")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        // A caller that passes no type extra gets 1, so taps do nothing unless the caller asks for
        // 100.
        type = getIntent().getIntExtra("type", 1);
        Log.d("dsddjddjdjdjhdhdh", "initView: " + type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(linearLayoutManager);
        adapter = new AddressAdapter(datas, this);
        addressRecycle.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new AddressAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // type为100时，把所选地址作为结果返回
                if (type == 100) {
                    // Extras are keyed by the names below and filled from the row as mapped in
                    // initData, for example Adress from javabean4 and Id from javabean1. setResult
                    // with code 100 and then finish hands them back to the activity that started
                    // this one for a result.
                    Intent intent = new Intent(AddressActivity.this, QueRenDingdanActivity.class);
                    intent.putExtra("Adress", datas.get(Position).getJavabean4());
                    intent.putExtra("Area", datas.get(Position).getJavabean5());
                    intent.putExtra("Id", datas.get(Position).getJavabean1());
                    intent.putExtra("Tel", datas.get(Position).getJavabean3());
                    intent.putExtra("Moren", datas.get(Position).getJavabean9());
                    intent.putExtra("Realname", datas.get(Position).getJavabean2());
                    setResult(100, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Both buttons share one handler that branches on the view id.
     */
    @OnClick({R.id.address_add, R.id.fan_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_add:
                Intent intent = new Intent(this, XingZengDizhiActivity.class);
                // The type extra is passed as the string "1", not as an int.
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.fan_relative:
                finish();
                break;
        }
    }
}
