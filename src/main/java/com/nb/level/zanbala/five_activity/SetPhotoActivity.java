/*
 * Changes the signed-in user's phone number in two steps against the same endpoint. The send-code
 * button, once the old-number field is non-empty, calls initData, which posts act sms2 and keeps
 * the modsms value from the reply. The confirm button reads the code and the new number and calls
 * initData2, which posts act modtel with the old number, new number, entered code and modsms. On
 * success it posts Fragment_four_success on EventBus and closes the screen. uid and utoken, read
 * in onCreate, authenticate both requests.
 */
package com.nb.level.zanbala.five_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.SMSData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SetPhotoActivity extends AppCompatActivity {
    @BindView(R.id.tixian_relative_text2)
    EditText tixianRelativeText2;
    @BindView(R.id.tixian_relative2_text2)
    EditText tixianRelative2Text2;
    @BindView(R.id.tixian_relative3_text2)
    EditText tixianRelative3Text2;
    String uid;
    String utoken;
    String photo;
    String photo2;
    String sms;
    String modsms;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_photo_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
    }

    /**
     * Only uid and utoken are posted. The old number in photo is checked for presence before this
     * call but is not sent here.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "sms2");
        params.put("uid", uid);
        params.put("utoken", utoken);

        new OkHttpUtil(this).post("https://api.example/ajax/ajax2.php", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("66552225554", "onSuccess: " + data);
                Gson gson = new Gson();
                SMSData smsData = gson.fromJson(data, SMSData.class);
                // modsms stays null until this reply arrives, and initData2 sends whatever value
                // it holds at that time.
                modsms = smsData.getData().getModsms();
            }

            @Override
            public void onError(String msg) {
                MyToast.showToast("获取验证码失败，请重试");
            }
        });
    }

    private void initData2() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "modtel");
        params.put("uid", uid);
        params.put("utoken", utoken);

        // photo is set only in the send-code case. It therefore holds the number entered when a
        // code was last requested, not the current field text.
        params.put("p2", photo);
        params.put("p3", photo2);
        params.put("mcode", sms);
        params.put("modsms", modsms);

        new OkHttpUtil(this).post("https://api.example/ajax/ajax2.php", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                EventBus.getDefault().post("Fragment_four_success");
                MyToast.showToast("修改成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                MyToast.showToast("修改失败，请重试");
            }
        });
    }

    @OnClick({R.id.fan_relative, R.id.tixian_relative2_text3, R.id.tixian_relative3, R.id.tixian_relative4, R.id.tixian_relative2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.tixian_relative2_text3:
                photo = tixianRelativeText2.getText().toString();
                if (StringUtil.isNull(photo)) {
                    MyToast.showToast("请输入旧电话号码");
                } else {
                    initData();
                }
                break;
            case R.id.tixian_relative4:
                //确定的时候进行
                sms=tixianRelative2Text2.getText().toString();
                photo2=tixianRelative3Text2.getText().toString();
                if(StringUtil.isNull(photo2)){
                    MyToast.showToast("请输入新的电话号码");
                }else {
                    if(StringUtil.isNull(sms)){
                        MyToast.showToast("请输入短信验证码");
                    }else{
                        initData2();
                    }
                }
                break;
        }
    }
}
