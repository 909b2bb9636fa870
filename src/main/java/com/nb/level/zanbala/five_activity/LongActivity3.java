/*
 * Signs a user in with a phone number and an SMS code, carrying openid, nicheng and userhead over
 * from the starting intent. onCreate binds the views and calls initView, which stores the screen
 * size, attaches the two text watchers that colour the login button and, if location permission is
 * granted, fills area from the last known fix. The send-code button checks the phone number,
 * starts a 60-second countdown and calls initSMS, whose success stores long_sms. The login button
 * requires that value before initData sends everything, then either saves uid and utoken and opens
 * MainActivity or routes to BindingPhoneActivity2.
 */
package com.nb.level.zanbala.five_activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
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
import com.nb.level.zanbala.data.SMSData;
import com.nb.level.zanbala.data.ErroData;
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
import java.util.List;

import org.json.JSONException;

public class LongActivity3 extends AppCompatActivity {
    @BindView(R.id.long_relative_text2)
    EditText longRelativeText2;
    @BindView(R.id.long_relative2_text3)
    TextView longRelative2Text3;
    @BindView(R.id.long_relative2_text2)
    EditText longRelative2Text2;
    @BindView(R.id.long_text)
    TextView longText;
    private String app_id = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    String photo;
    String sms;
    String nicheng;
    String userhead;
    String area = "";
    String fenbianlv;
    String long_sms;
    String openid;
    /**
     * Both start at -1, meaning the field has not been edited yet. Each watcher stores its own
     * field's current length and turns the button red only when the other stored length is above
     * 0.
     */
    int phoneLength = -1;
    int smsLength = -1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.long_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // The false argument turns off signature checking in the WeChat SDK handle.
        api = WXAPIFactory.createWXAPI(this, app_id, false);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initView registered locationListener with locationManager, and removing it here stops
        // updates from being delivered after the activity is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void initView() {
        WindowManager mWindowManager =  getWindowManager();
        Display display = mWindowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // The two numbers are joined with no separator, so 1080 wide by 1920 high gives
        // "10801920". The result is sent as fenbianlv in initData.
        fenbianlv=""+width+height;
        // These three extras are passed on unchanged, both to the initData request and to
        // BindingPhoneActivity2.
        openid=getIntent().getStringExtra("openid");
        nicheng=getIntent().getStringExtra("nicheng");
        userhead=getIntent().getStringExtra("userhead");
        Log.d("sssksksksk", "initView: "+nicheng+openid+userhead);
        longRelativeText2.addTextChangedListener(new JumpTextWatcher() );
        longRelative2Text2.addTextChangedListener(new JumpTextWatcher2() );

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        // GPS is preferred over network. If neither provider is enabled, locationProvider stays
        // null and no fix or updates are requested.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;

        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;

        }
        // 获取当前位置(经纬度)
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // This is reached only when fine or coarse location is granted; otherwise area keeps
            // its initial empty string.
            if (locationProvider != null) {
                location = locationManager.getLastKnownLocation(locationProvider);
            }
            if (location != null) {
                getAddress(location.getLongitude(), location.getLatitude());
            }
            if (locationProvider != null) {
                // Updates every 3 seconds or 1 metre go to locationListener, whose callbacks are
                // empty, so area is computed only from the last known fix.
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
            if (location != null) {
                // area is geocoded once here and sent to the server as is. An empty string means
                // there was no fix or no geocoder result.
                area = getAddress(location.getLongitude(), location.getLatitude());
            } else {
                area = "";
            }
        }
    }

    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) {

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

    Location location;
    LocationManager locationManager;
    private String locationProvider;

    /**
     * The method takes longitude first, but Geocoder takes latitude first, which is why the call
     * reverses them. It returns the locality of the first address, or an empty string when the
     * lookup finds nothing or throws IOException.
     */
    public String getAddress(double Lnt, double lat) {
        StringBuilder sb = new StringBuilder();
        Geocoder geocoder = new Geocoder(this);
        List<Address> addList = null;
        try {
            addList = geocoder.getFromLocation(lat, Lnt, 1);
            Log.d("66554555552222", "showLocation: " + (addList == null ? 0 : addList.size()));
            if (addList != null && addList.size() > 0) {
                Address address = addList.get(0);
                sb.append(address.getLocality()).append("");
                Log.d("thistt", "地址信息--->" + sb);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    /**
     * Returns the device model name, which is sent as jixing in initData.
     */
    public  static String getSystemModel() {


        return android.os.Build.MODEL;


    }
    /**
     * Returns the Android release string, which is sent as systembb in initData.
     */
    public static String getSystemVersion(){

        return android.os.Build.VERSION.RELEASE;

    }

    /**
     * Sends the login request as a single GET with every value in the query string. photo, sms,
     * long_sms, openid, nicheng, userhead and area are URL-encoded, while the other values are
     * appended raw. Callers must first run the checks in the long_text case.
     */
    private void initData() {
        Log.d("365214411", "onError: "+photo);
        new OkHttpUtil(this).get("https://api.example/ajax/ajax.php?act=bd&mobile=" + Uri.encode(photo) + "&mcode=" + Uri.encode(sms) + "&bdsms=" + Uri.encode(long_sms)+"&openid="+Uri.encode(openid)
        +"&nicheng="+Uri.encode(nicheng)+"&userhead="+Uri.encode(userhead)+"&area="+Uri.encode(area)+"&system="+"安卓"+"&version="+FragmentFive.getVersionName(this)+"&fenbianlv="+fenbianlv+"&jixing="+getSystemModel()+
                       "&systembb="+getSystemVersion(), new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("365214411", "onError: " + "dd5d5d5d5d5d5d5d5");
                Gson gson = new Gson();
                // The uid and token from the reply are stored under the keys uid and utoken, which
                // SetNameActivity and SetPhotoActivity read back to authenticate their requests.
                SafetyData safetyData = gson.fromJson(data, SafetyData.class);
                String id = safetyData.getData().getUid();
                String token = safetyData.getData().getToken();
                DefaultShared.putStringValue(LongActivity3.this, "uid", id);
                DefaultShared.putStringValue(LongActivity3.this, "utoken", token);

                MyToast.showToast("登录成功");
                // MainActivity is started without finishing this screen.
                Intent intent = new Intent(LongActivity3.this, MainActivity.class);

                startActivity(intent);

            }

            @Override
            public void onError(String msg) {
                Log.d("365214411", "onError22222222: " + msg);
                // Only an error body equal to this exact JSON text, ignoring case, sends the user
                // to BindingPhoneActivity2 with the entered values. Any other body is parsed as
                // ErroData and its msg is shown.
                if(msg.equalsIgnoreCase("{\"state\":false,\"msg\":\"手机号未注册\",\"goto\":\"reg\"}")){
                    Log.d("365214411", "onError: " + "dd2d2d2dd22dd2d2");
                    Intent in = new Intent(LongActivity3.this, BindingPhoneActivity2.class);
                    in.putExtra("mobile", photo);
                    in.putExtra("mcode", sms);
                    in.putExtra("loginsms", long_sms);
                    in.putExtra("openid", openid);
                    in.putExtra("nicheng", nicheng);
                    in.putExtra("userhead", userhead);
                    startActivity(in);
                }else {
                    Gson gson = new Gson();
                    ErroData erroData = gson.fromJson(msg, ErroData.class);
                    MyToast.showToast(erroData.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server to send a code to photo. The bdsms value from the reply is kept in long_sms,
     * and the login button refuses to go on while that value is empty.
     */
    private void initSMS() {

        new OkHttpUtil(this).get("https://api.example/ajax/ajax.php?act=bdsms&mobile=" + photo, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson = new Gson();
                SMSData smsData = gson.fromJson(data, SMSData.class);
                long_sms = smsData.getData().getBdsms();
                if (!StringUtil.isNull(long_sms)) {
                    MyToast.showToast("验证码发送成功");
                }
            }


            @Override
            public void onError(String msg) {
                Log.d("365214411", "onError22222222: " + msg);
                MyToast.showToast("验证码发送失败");
                // Stop the countdown and give the button back, so a new code can be asked for.
                daoJiShiUtils.cancel();
                daoJiShiUtils.onFinish();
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
                photo = longRelativeText2.getText().toString();
                // isFastDoubleClick is evaluated last, so only a click with a valid-looking number
                // records the click time. A second valid click within 6 seconds is refused.
                if (!StringUtil.isNull(photo) && photo.length() >= 11 && StringUtil.isMobile(photo) && isFastDoubleClick()) {
                    MyToast.showToast("请不要连续获取验证码");
                } else {

                    if (StringUtil.isNull(photo)) {
                        MyToast.showToast("请先输入手机号");
                    } else {
                        if (photo.length() < 11) {
                            MyToast.showToast("请输入正确的手机号码");
                        } else {
                            if (!StringUtil.isMobile(photo)) {
                                MyToast.showToast("手机号格式不正确");
                            } else {
                                // A fresh countdown of 60000 ms, ticking every 1000 ms, drives the
                                // send-code text view. It is kept in a field so the error path of
                                // initSMS can stop it.
                                daoJiShiUtils = new DaoJiShiUtils(60000, 1000, longRelative2Text3, this);
                                daoJiShiUtils.start();
                                initSMS();
                            }
                        }
                    }
                }
                break;
            case R.id.long_text:
                photo = longRelativeText2.getText().toString();
                sms = longRelative2Text2.getText().toString();
                // The checks run in order and stop at the first failure: phone present, at least
                // 11 characters, mobile format, code entered, and a code already requested.
                if (StringUtil.isNull(photo)) {
                    MyToast.showToast("请先输入手机号");
                    return;
                }
                if (photo.length() < 11) {
                    MyToast.showToast("请输入正确的手机号码");
                    return;
                }
                if (!StringUtil.isMobile(photo)) {
                    MyToast.showToast("手机号格式不正确");
                    return;
                }
                if (StringUtil.isNull(sms)) {
                    MyToast.showToast("请输入短信验证码");
                    return;
                }
                // long_sms is set only by a successful initSMS reply, so this blocks login until a
                // code has been sent.
                if (StringUtil.isNull(long_sms)) {
                    MyToast.showToast("请输入正确的短信验证码");
                    return;
                }
                initData();
                break;
        }
    }

    /**
     * Returns true when less than 6000 ms have passed since the last recorded time, and records
     * the current time only when it returns false. Because lastClickTime starts at 0, the first
     * call returns false. For example, with a time recorded at 10000, a call at 14000 returns
     * true, and a call at 17000 returns false and records 17000.
     */
    public boolean isFastDoubleClick() {
        boolean flag;
        long currenttime = System.currentTimeMillis();
        if (currenttime - lastClickTime < 6000) {
            flag = true;
        } else {
            flag = false;
            lastClickTime = currenttime;
        }
        return flag;
    }

    private long lastClickTime;
    private DaoJiShiUtils daoJiShiUtils;

    private class JumpTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Stores the length for JumpTextWatcher2 to read. An empty phone field greys the login
            // button; a non-empty one turns it red only if the code field already has text.
            phoneLength = editable.length();
            Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged: " + phoneLength);
            if (editable.length() == 0) {
                longText.setBackgroundResource(R.drawable.yuanjiao_huise20);
                Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged222222: " + phoneLength);
            } else {
                Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged333333: " + phoneLength);
                if (smsLength > 0) {
                    Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged44444" + phoneLength);

                    longText.setBackgroundResource(R.drawable.yuanjiao_hongse2);


                }

            }
        }


    }

    private class JumpTextWatcher2 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This mirrors the phone watcher. For example, if the phone is typed first while
            // smsLength is still -1, the button is left as is. Typing the first code digit then
            // sets smsLength to 1, and with phoneLength above 0 the button turns red.
            smsLength = editable.length();
            Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged: " + smsLength);
            if (editable.length() == 0) {
                Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged555555: " + phoneLength);
                longText.setBackgroundResource(R.drawable.yuanjiao_huise20);
            } else {
                Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged66666666 " + phoneLength);
                if (phoneLength > 0) {
                    Log.d("12s2s2s2ss2s2s2s2", "afterTextChanged777777777 " + phoneLength);
                    longText.setBackgroundResource(R.drawable.yuanjiao_hongse2);

                }
            }
        }
    }
}
