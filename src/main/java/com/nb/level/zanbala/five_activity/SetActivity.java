/*
 * Shows the logged-in user's profile settings. onCreate reads uid and utoken from shared
 * preferences plus an optional avatar url extra, then initData posts them with act=userset and
 * fills the name, phone and three status labels from the reply. An EventBus String event
 * "Fragment_four_success" reloads the same data, and the registration made in onCreate is removed
 * in onDestroy. Clicks open the name, phone and binding screens, or log out by removing both
 * stored keys and restarting MainActivity in a fresh task.
 */
package com.nb.level.zanbala.five_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.SetData;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 设置：头像、昵称、手机号、淘宝订单绑定、微信授权、支付宝，退出登录
 */
public class SetActivity extends AppCompatActivity {
    @BindView(R.id.set_photo)
    ImageView setPhoto;
    @BindView(R.id.set_name_text)
    TextView setNameText;
    @BindView(R.id.set_phone_text)
    TextView setPhoneText;
    @BindView(R.id.set_ddbd_text)
    TextView setDdbdText;
    @BindView(R.id.set_wx_text)
    TextView setWxText;
    @BindView(R.id.set_zfb_text)
    TextView setZfbText;
    String uid;
    String utoken;
    /**
     * When present, url takes priority over the avatar returned by the server.
     */
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Both values default to "" when nothing is stored and are sent to the server unchanged.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        url = getIntent().getStringExtra("url");
        if (!StringUtil.isNull(url)) {
            Glide.with(this).load(url).into(setPhoto);
        }
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "userset");
        params.put("uid", uid);
        params.put("utoken", utoken);
        // The error callback is empty, so on failure the labels keep whatever text the layout
        // gives them.
        new OkHttpUtil(this).post("https://api.example/ajax/ajax2.php", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                SetData setData = new Gson().fromJson(data, SetData.class);
                SetData.DataBean bean = setData.getData();
                setNameText.setText(bean.getNicheng());
                setPhoneText.setText(bean.getPhone());
                // Each flag is compared with 1; any other value, including 0, shows the not-bound
                // or not-authorized text.
                setDdbdText.setText(bean.getTborderbd() == 1 ? "已绑定" : "未绑定");
                setWxText.setText(bean.getWxshouquan() == 1 ? "已授权" : "未授权");
                setZfbText.setText(bean.getZhifubao() == 1 ? "已绑定" : "未绑定");
                // The server avatar is loaded only when no url extra was passed, so it never
                // replaces the image loaded in onCreate.
                if (StringUtil.isNull(url) && !StringUtil.isNull(bean.getUserhead())) {
                    Glide.with(SetActivity.this).load(bean.getUserhead()).into(setPhoto);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @OnClick({R.id.fan_relative, R.id.set_name, R.id.set_phone, R.id.set_ddbd, R.id.set_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.set_name:
                startActivity(new Intent(this, SetNameActivity.class));
                break;
            case R.id.set_phone:
                startActivity(new Intent(this, SetPhotoActivity.class));
                break;
            case R.id.set_ddbd:
                startActivity(new Intent(this, BdjlActivity.class));
                break;
            case R.id.set_exit:
                // Removing both keys ends the session. NEW_TASK together with CLEAR_TASK empties
                // the back stack, so back from MainActivity cannot reach screens opened while
                // logged in.
                DefaultShared.remove(this, "uid");
                DefaultShared.remove(this, "utoken");
                MyToast.showToast("已退出登录");
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Matching is case-insensitive and any other string is ignored. ThreadMode.MAIN delivers
        // the event on the main thread before initData starts the request.
        if ("Fragment_four_success".equalsIgnoreCase(message)) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
