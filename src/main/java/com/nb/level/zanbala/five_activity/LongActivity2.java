/*
 * Runs a phone-number login screen: the user enters a mobile number, asks for an SMS code, then
 * submits the number and code to the server along with device details. Before any click, initView
 * gathers the IMEI, screen size, intent extras and a geocoded locality. initSMS stores the
 * server-issued loginsms value, and the login branch of onViewClicked will not call initData until
 * that value exists. On success the returned uid and token go into shared preferences and
 * MainActivity opens. An unregistered number is sent to BindingPhoneActivity with the same values.
 * Two text watchers share phoneLength and smsLength to switch the login button's background.
 */
package com.nb.level.zanbala.five_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.SMSData;
import com.nb.level.zanbala.data.SafetyData;
import com.nb.level.zanbala.ui.FragmentFive;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DaoJiShiUtils;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;

public class LongActivity2 extends AppCompatActivity {

    @BindView(R.id.long_text)
    TextView longText;
    @BindView(R.id.long_relative_text2)
    EditText longRelativeText2;
    @BindView(R.id.long_relative2_text2)
    EditText longRelative2Text2;
    @BindView(R.id.long_relative2_text3)
    TextView longRelative2Text3;
    LocationManager locationManager;
    private String locationProvider;
    Location location;
    private String app_id = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    String openid;
    String nicheng;
    String userhead;
    String photo;
    /**
     * sms holds the code the user typed, while long_sms holds the loginsms value returned by the
     * SMS request. The login request sends both.
     */
    String sms;
    String long_sms;
    String imei;
    /**
     * area starts empty, so the login URL carries an empty area when no location was known or the
     * location permissions were denied.
     */
    String area = "";
    /**
     * Width and height digits are joined with no separator; for example, a 1080 by 1920 display
     * gives "10801920".
     */
    String fenbianlv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.long_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        api = WXAPIFactory.createWXAPI(this, app_id, false);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is only assigned in initView, so this check covers an activity destroyed
        // before initView ran. removeUpdates stops the manager from calling the listener after the
        // activity is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void initView() {
        imei = getIMEI(this);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        fenbianlv = "" + screenWidth + screenHeight;
        openid = getIntent().getStringExtra("openid");
        nicheng = getIntent().getStringExtra("nicheng");
        userhead = getIntent().getStringExtra("userhead");
        longRelativeText2.addTextChangedListener(new JumpTextWatcher());
        longRelative2Text2.addTextChangedListener(new JumpTextWatcher2());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. GPS is preferred over network, and
        // locationProvider stays null when neither is enabled.
        List<String> provider = locationManager.getProviders(true);
        if (provider.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (provider.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        // Without either location permission the method returns here, after the IMEI and watchers
        // are already set up. In that case no last-known location is read, no updates are
        // requested, and area keeps its empty value.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (provider.size() != 0 && locationProvider != null) {
            location = locationManager.getLastKnownLocation(locationProvider);
        }
        if (location != null) {
            getAddress(location.getLongitude(),location.getLatitude());
        }
        if (locationProvider != null) {
            // Asks for updates at most every 3000 ms or 1 metre. The listener's callbacks are
            // empty, so these updates never change area.
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
        }
        // area comes only from the last-known location read above, as it stood when initView ran.
        if (location != null) {
            area = getAddress(location.getLongitude(), location.getLatitude());
        } else {
            area = "";
        }
    }


    /**
     * Below API 21 this reads getDeviceId only when READ_PHONE_STATE is granted, and otherwise
     * returns "". From API 21 on it calls getImei through reflection. Any exception on either path
     * is caught and printed, and the empty deviceId is returned.
     */
    public static String getIMEI(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT < 21) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    deviceId = "";
                } else {
                    deviceId = tm.getDeviceId();
                }
                return deviceId;
            }
            // getImei is looked up by reflection for API 21 and later
            Method method = tm.getClass().getMethod("getImei");
            // The result is cast straight to String and may be null.
            String imei = (String) method.invoke(tm);
            return imei;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }



    /**
     * Logs the number of phone slots, the number of active subscriptions, and, for each active
     * subscription, its slot index and that slot's IMEI from a reflective getImei(int). It returns
     * early when the subscription list is null, before anything is logged.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(23)
    public static void JudgeSIM(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);

        int simCount = telephonyManager.getPhoneCount();

        int activeSimCount = SubscriptionManager.from(context).getActiveSubscriptionInfoCount();

        List<SubscriptionInfo> list = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        if (list == null) {
            return;
        }

        for (SubscriptionInfo subInfo : list) {
            Log.d("s4dd5s5s4dddd1d", "sim卡槽位置：" + subInfo.getSimSlotIndex());
            try {
                // A reflection failure is printed and the loop moves on to the next subscription.
                Method method = telephonyManager.getClass().getMethod("getImei",
                        int.class);
                String imei = (String) method.invoke(telephonyManager, subInfo.getSimSlotIndex());

                Log.d("s4dd5s5s4dddd1d", "sim卡imei：" + imei);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        Log.d("s4dd5s5s4dddd1d", "卡槽数量：" + simCount);
        Log.d("s4dd5s5s4dddd1d", "当前SIM卡数量：" + activeSimCount);
    }

    /**
     * All four callbacks are empty. The listener serves only as the target of
     * requestLocationUpdates and of removeUpdates in onDestroy.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
        }
    };

    /**
     * Takes longitude first and passes (lat, lnt) to the Geocoder. It returns the locality of the
     * first match, or "" when there is no match or an IOException occurs. A null locality is
     * appended as the text "null".
     */
    public String getAddress(double lnt,double lat) {
        Geocoder geocoder = new Geocoder(this);
        StringBuilder builder = new StringBuilder();
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lnt, 1);
            Log.d("66554555552222", "showLocation: " + (addresses == null ? 0 : addresses.size()));

            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                builder.append(address.getLocality()).append("");

                Log.d("thistt", "地址信息--->" + builder);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /*获取手机型号*/
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /*获取手机安卓版本*/
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Only the login click calls this, and only after every input check passes. mobile, both codes
     * and area are URL-encoded; the system version, app version, IMEI, resolution and model are
     * appended raw.
     */
    private void initData() {
        Log.d("365214411", "onError: " + photo + "//////" + imei);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.get("https://api-host.example/ajax/ajax.php?act=login" + "&mobile=" + Uri.encode(photo) + "&mcode=" + Uri.encode(sms) + "&loginsms=" + Uri.encode(long_sms)
                        + "&systembb=" + getSystemVersion() + "&area=" + Uri.encode(area) + "&system=" + "安卓" + "&version=" + FragmentFive.getVersionName(this)
                        + "&IMEI=" + imei + "&fenbianlv=" + fenbianlv + "&jixing=" + getSystemModel(),
                new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d("365214411", "onError: dd5d5d5d5d5d5d5d5");
                        Gson gson = new Gson();
                        // uid and token are saved under "uid" and "utoken", the keys SetActivity
                        // reads. finish removes this screen, so back from MainActivity does not
                        // return to the login form.
                        SafetyData safetyData = gson.fromJson(data, SafetyData.class);
                        String id = safetyData.getData().getUid();
                        String token = safetyData.getData().getToken();
                        DefaultShared.putStringValue(LongActivity2.this, "uid", id);
                        DefaultShared.putStringValue(LongActivity2.this, "utoken", token);
                        MyToast.showToast("登录成功");
                        Intent intent = new Intent(LongActivity2.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(String msg) {
                        Log.d("365214411", "onError22222222: " + msg);
                        // The unregistered case is detected by a case-insensitive match on the
                        // whole error body. Any other body is parsed as ErroData and its msg is
                        // shown as a toast.
                        if (msg.equalsIgnoreCase("{\"state\":false,\"msg\":\"手机号未注册\",\"goto\":\"reg\"}")){
                            Log.d("365214411", "onError: dd2d2d2dd22dd2d2");
                            // The number, the typed code and loginsms are forwarded so the binding
                            // screen can continue the same login.
                            Intent intent2 = new Intent(LongActivity2.this, BindingPhoneActivity.class);
                            intent2.putExtra("mobile",photo);
                            intent2.putExtra("mcode",sms);
                            intent2.putExtra("loginsms",long_sms);
                            startActivity(intent2);
                            finish();
                        }else {
                            Gson gson = new Gson();
                            ErroData erroData = gson.fromJson(msg, ErroData.class);
                            MyToast.showToast(erroData.getMsg());
                        }

                    }
                });

    }

    /**
     * The mobile number is appended without encoding. On success long_sms takes the returned
     * loginsms, and the toast appears only when that value is non-empty.
     */
    private void initSMS() {
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.get("https://api-host.example/ajax/ajax.php?act=sms" + "&mobile=" + photo,
                new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Gson gson = new Gson();
                        SMSData smsData = gson.fromJson(data, SMSData.class);
                        long_sms = smsData.getData().getLoginsms();
                        if (!StringUtil.isNull(long_sms)) {
                            MyToast.showToast("验证码发送成功");

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Log.d("365214411", "onError22222222: " + msg);
                        MyToast.showToast("验证码发送失败");
                        // Cancels the countdown that the request-code click started and calls
                        // onFinish directly to reset the button. This relies on daoJiShiUtils
                        // having been assigned in the click branch that called initSMS.
                        daoJiShiUtils.cancel();
                        daoJiShiUtils.onFinish();
                    }
                });

    }

    @OnClick({R.id.long_text, R.id.long_relative2_text3, R.id.fan_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.long_text:

                photo = longRelativeText2.getText().toString();
                sms = longRelative2Text2.getText().toString();
                // Checks run in order: empty number, fewer than 11 characters, isMobile format,
                // empty typed code, then a missing loginsms (no code requested yet, or the request
                // failed). The first failing check shows its toast, and initData runs only when
                // all of them pass.
                if (StringUtil.isNull(photo)) {
                    MyToast.showToast("请先输入手机号");
                } else if (photo.length() < 11) {
                    MyToast.showToast("请输入正确的手机号码");

                } else if (!StringUtil.isMobile(photo)) {
                    MyToast.showToast("手机号格式不正确");
                } else if (StringUtil.isNull(sms)) {
                    MyToast.showToast("请输入短信验证码");
                } else if (StringUtil.isNull(long_sms)) {
                    MyToast.showToast("请输入正确的短信验证码");
                } else {
                    initData();

                }

                break;
            case R.id.long_relative2_text3:
                photo = longRelativeText2.getText().toString();
                // Only a non-empty number of at least 11 characters that passes isMobile reaches
                // isFastDoubleClick, so invalid input never updates lastClickTime. When that call
                // returns false it records the time, and the chain falls through to initSMS.
                if (!StringUtil.isNull(photo) && photo.length() >= 11 && StringUtil.isMobile(photo) && isFastDoubleClick()) {
                    MyToast.showToast("请不要连续获取验证码");
                    return;

                } else if (StringUtil.isNull(photo)) {
                    MyToast.showToast("请先输入手机号");
                } else if (photo.length() < 11) {
                    MyToast.showToast("请输入正确的手机号码");

                } else if (!StringUtil.isMobile(photo)) {
                    MyToast.showToast("手机号格式不正确");
                } else {
                    initSMS();
                    // The countdown runs 60000 ms in 1000 ms ticks and drives the request-code
                    // TextView.
                    daoJiShiUtils = new DaoJiShiUtils(60000, 1000, longRelative2Text3, this);
                    daoJiShiUtils.start();

                }

                break;
            case R.id.fan_relative:
                finish();

                break;
            default:
                break;
        }

    }

    private long lastClickTime;
    private DaoJiShiUtils daoJiShiUtils;

    /**
     * Returns true when less than 6000 ms have passed since the last recorded time. Only a false
     * result records the time, so rejected taps do not extend the window. Example: a request
     * accepted at t=0 makes a tap at t=4000 fail and a tap at t=6500 pass, which resets the window
     * to 6500. lastClickTime starts at 0, so the first call returns false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 6000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * -1 means the matching watcher has not fired yet. Each watcher reads the other field to
     * decide the button colour.
     */
    int phoneLength = -1;
    int smsLength = -1;

    /**
     * Watches the phone field. An empty field turns the login button grey. Text turns it red only
     * if the code field has text; for example, typing the number first keeps it grey while
     * smsLength is -1.
     */
    private class JumpTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            phoneLength = s.length();
            Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged: " + phoneLength);
            if (s.length() == 0) {
                longText.setBackgroundResource(R.drawable.yuanjiao_huise20);
                Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged222222: " + phoneLength);
            } else {
                Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged333333: " + phoneLength);
                if (smsLength > 0) {
                    Log.d("12s2s2s2ss2s2s2s2","afterTextChanged44444" + phoneLength);
                    longText.setBackgroundResource(R.drawable.yuanjiao_hongse2);
                }
            }
        }
    }

    /**
     * Watches the code field, mirroring the phone watcher: an empty field turns the button grey,
     * and text turns it red only once phoneLength is above 0.
     */
    private class JumpTextWatcher2 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            smsLength = s.length();
            Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged: " + smsLength);

            if (s.length() == 0) {

                Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged555555: " + phoneLength);
                longText.setBackgroundResource(R.drawable.yuanjiao_huise20);
            } else {
                Log.d("12s2s2s2ss2s2s2s2","afterTextChanged66666666 " + phoneLength);
                if (phoneLength > 0) {
                    Log.d("12s2s2s2ss2s2s2s2","afterTextChanged777777777 " + phoneLength);
                    longText.setBackgroundResource(R.drawable.yuanjiao_hongse2);
                }
            }
        }
    }
}
