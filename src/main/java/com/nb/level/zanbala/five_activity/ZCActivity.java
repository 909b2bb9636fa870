/*
 * Registration screen: the user enters a phone number, requests an SMS code, then submits the
 * typed code together with an invite code. The get-code click stores the phone number in photo and
 * starts initSMS, which saves the server's regsms value in long_sms. The submit click checks these
 * stored values and the typed fields, then initData posts act=reg3. On success, initData saves uid
 * and utoken in DefaultShared and moves to LongActivity2. Submission is possible only after a
 * successful code request in the same activity instance.
 */
package com.nb.level.zanbala.five_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.SMSData;
import com.nb.level.zanbala.data.SafetyData;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DaoJiShiUtils;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ZCActivity extends AppCompatActivity {

    @BindView(R.id.long_relative_text2)
    EditText longRelativeText2;
    @BindView(R.id.long_relative2_text2)
    EditText longRelative2Text2;
    @BindView(R.id.long_relative2_text3)
    TextView longRelative2Text3;
    @BindView(R.id.long_relative3_text2)
    EditText longRelative3Text2;
    /**
     * Set only by the get-code click, so submit validates and sends the number as it was at that
     * click, not the field's current text.
     */
    String photo;
    /**
     * Regsms value returned by the SMS request; submit is refused while it is empty.
     */
    String long_sms;
    String sms;
    String yqm;
    /**
     * Time of the last accepted get-code click; it starts at 0, so the first click always passes.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuce_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        // No request is made here; all network calls start from clicks.
        StatusBarUtils.setStatusBarTextColor(this);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "reg3");
        // mobile comes from the last get-code click, mcode is the typed code, regsms is the value
        // from the server and lma is the invite code.
        map.put("mobile", photo);
        map.put("mcode", sms);
        map.put("regsms", long_sms);
        map.put("lma", yqm);
        Log.d("34566777878", "initData: " + photo + "/////" + yqm);
        new OkHttpUtil(this).post("https://api.host.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson = new Gson();
                SafetyData safetyData = gson.fromJson(data, SafetyData.class);
                String id = safetyData.getData().getUid();
                String token = safetyData.getData().getToken();
                // Stores the returned credentials under these keys, then finishes this screen so
                // Back does not return to registration.
                DefaultShared.putStringValue(ZCActivity.this, "uid", id);
                DefaultShared.putStringValue(ZCActivity.this, "utoken", token);
                MyToast.showToast("注册成功 开始体验吧！");
                Intent intent = new Intent(ZCActivity.this, LongActivity2.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String msg) {
                // Failures are only logged; the user sees no message.
                Log.d("34566777878", "onError: " + msg);
            }
        });
    }

    private void initData2() {
        // Query parameters are appended as raw strings. On success it stores uid and utoken like
        // registration does, but it opens MainActivity without finishing this screen.
        new OkHttpUtil(this).get("https://api.host.example/ajax/ajax.php?act=login&mobile=" + photo + "&mcode=" + sms + "&loginsms=" + long_sms, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson = new Gson();
                SafetyData safetyData = gson.fromJson(data, SafetyData.class);
                String id = safetyData.getData().getUid();
                String token = safetyData.getData().getToken();
                DefaultShared.putStringValue(ZCActivity.this, "uid", id);
                DefaultShared.putStringValue(ZCActivity.this, "utoken", token);
                Intent intent = new Intent(ZCActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initSMS() {
        new OkHttpUtil(this).get("https://api.host.example/ajax/ajax.php?act=sms&mobile=" + photo, new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("34566777878", "initSMS: response received");
                Gson gson = new Gson();
                SMSData smsData = gson.fromJson(data, SMSData.class);
                // Overwritten on each response; when it is empty or null no toast appears, and
                // submit keeps showing the get-code message.
                long_sms = smsData.getData().getRegsms();
                if (!StringUtil.isNull(long_sms)) {
                    MyToast.showToast("验证码发送成功");
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @OnClick({R.id.fan_relative, R.id.long_relative2_text3, R.id.long_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.long_relative2_text3:
                // Read before the checks, so photo is updated even by a click that is then
                // rejected.
                photo = longRelativeText2.getText().toString();
                // Runs first and records the time whenever it passes. A click at t=0 with an empty
                // field is accepted by this check, then rejected for the empty number, and a valid
                // click at t=3000 is still refused as too fast.
                if (isFastDoubleClick()) {
                    MyToast.showToast("请不要连续获取验证码");
                } else if (StringUtil.isNull(photo)) {
                    MyToast.showToast("请先输入手机号");
                } else if (photo.length() < 11) {
                    MyToast.showToast("请输入正确的手机号码");
                } else if (!StringUtil.isMobile(photo)) {
                    MyToast.showToast("手机号格式不正确");
                } else {
                    // 60000 ms countdown in 1000 ms steps on the get-code text view; it starts
                    // before the SMS response arrives.
                    new DaoJiShiUtils(60000, 1000, longRelative2Text3, this).start();
                    initSMS();
                }
                break;
            case R.id.long_text:
                sms = longRelative2Text2.getText().toString();
                yqm = longRelative3Text2.getText().toString();
                // These checks use the stored photo from the get-code click, which stays null if
                // that click never ran.
                if (StringUtil.isNull(photo)) {
                    MyToast.showToast("请先输入手机号");
                } else if (photo.length() < 11) {
                    MyToast.showToast("请输入正确的手机号码");
                } else if (!StringUtil.isMobile(photo)) {
                    MyToast.showToast("手机号格式不正确");
                } else if (StringUtil.isNull(long_sms)) {
                    MyToast.showToast("请先获取短信验证码");
                } else if (StringUtil.isNull(sms)) {
                    MyToast.showToast("请输入短信验证码");
                } else if (StringUtil.isNull(yqm)) {
                    MyToast.showToast("请输入邀请码");
                } else {
                    initData();
                }
                break;
        }
    }

    /**
     * Returns true when less than 6000 ms have passed since the last accepted call. After an
     * accepted call at 10000, a call at 15999 is refused, while one at 16000 passes and becomes
     * the new reference. Refused calls do not move the window.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 6000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
