/*
 * Finishes a phone login that needs an invitation code. initView captures the phone number, SMS
 * codes and third-party account extras from the launching Intent, plus a screen-size string and,
 * when a location permission is held, a city name. onViewClicked reads the typed code and calls
 * initData2, which sends all of these with device details to the backend's login2 action. A
 * successful reply stores uid and utoken in DefaultShared and opens MainActivity. onDestroy
 * unregisters the location listener that initView registered.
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
import android.os.Build;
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
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.SafetyData;
import com.nb.level.zanbala.ui.FragmentFive;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;

//登录并输入邀请码
public class BindingPhoneActivity extends AppCompatActivity {


    /**
     * Holds the invitation code typed by the user; onViewClicked reads it into yqm and
     * JumpTextWatcher recolours the button as it changes.
     */
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    /**
     * Submit button: JumpTextWatcher switches its background and its clicks reach onViewClicked.
     */
    @BindView(R.id.login_btn_login)
    TextView loginTvCode;

        /**
         * Request values copied from the launching Intent in initView; any of them is null when
         * the extra is absent, and encodeParam then sends the text "null".
         */
        String mobile;
        String sms;
        String long_sms;
        /**
         * Invitation code: set in initView from the still-empty field and read again on each click
         * before the request is built.
         */
        String yqm;
        /**
         * GPS when it is enabled, otherwise network; stays null when neither is enabled, which
         * skips both location calls in initView.
         */
        private String locationProvider;
        Location location;
        LocationManager locationManager;
        /**
         * City name sent as the area parameter; it is empty when permission is missing, no last
         * location exists or geocoding yields nothing.
         */
        String area;
        /**
         * Screen width and height joined with no separator, e.g. 1080 and 1920 give "10801920".
         */
        String fenbianlv;
        String openid;
        String nicheng;
        String userhead;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bindingphone);
        ButterKnife.bind(this);         //绑定控件
        ZanBaLaApplication.addActivity(this);
        // 状态栏透明和间距处理
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Must run after ButterKnife.bind, because initView reads loginEtPhone and attaches a
        // watcher to it.
        initView();
    }

    private void initView() {

        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();

        int screenWidth  = display.getWidth();
        int screenHeight = display.getHeight();

        // String concatenation, not addition, because the expression starts with "".
        fenbianlv = ""+screenWidth+screenHeight;


        //得到手机号、验证码和第三方账号信息
        Intent intent = getIntent();
         mobile=intent.getStringExtra("mobile");
         sms=intent.getStringExtra("mcode");
         long_sms=intent.getStringExtra("loginsms");
         openid = intent.getStringExtra("openid");
         nicheng= intent.getStringExtra("nicheng");
         userhead= intent.getStringExtra("userhead");
         // The field is normally still empty here, so the code that is actually sent comes from
         // the read in onViewClicked.
         yqm = loginEtPhone.getText().toString();
        loginEtPhone.addTextChangedListener(new JumpTextWatcher());//按钮背景随输入变化

            //获取地理位置管理器
             locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            //获取所有可用的位置提供器
            List<String> providers = locationManager.getProviders(true);
            // GPS is preferred over network when both are enabled.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER;
            }
            //检查定位权限

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 没有定位权限时不读取位置
                area = "";
            } else
                {
                    //监视地理位置变化
                    if(locationProvider!=null){
                        // Asks for fixes every 3000 ms or 1 m of movement, delivered to
                        // locationListener; these updates stay active until onDestroy removes
                        // them.
                        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                    }

                    //获取上次的位置，一般第一次运行，此值为null
                    if (providers.size() != 0 && locationProvider != null) {
                        // Often null on a first run, in which case area ends up empty.
                        location = locationManager.getLastKnownLocation(locationProvider);
                    }
                    if (location != null) {
                        //显示当前的位置信息
                        area = getAddress(location.getLongitude(), location.getLatitude());
                    } else {
                        area = "";
                    }
            }

    }

    @Override
    protected void onDestroy() {
        // Guards against a destroy before initView assigned the manager.
        if (locationManager != null) {
            // Passes the same listener instance that was registered, which is what lets the
            // location service match and drop the registration.
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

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


    /*获取位置*/
    public String getAddress(double lnt, double lat) {
        Geocoder geocoder = new Geocoder(this);
        StringBuilder sb = new StringBuilder();
        try {
            // Geocoder takes latitude first, so the arguments are reversed relative to this
            // method's (lnt, lat) parameters; at most one result is requested.
            List<Address> addressList = geocoder.getFromLocation(lat, lnt,1);
            Log.d("66554555552222", "showLocation: "+(addressList == null ? 0 : addressList.size()));
        // A null or empty result leaves the builder empty, so the method returns "".
        if (addressList != null && addressList.size() > 0) {
            Address address = addressList.get(0);
                // Only the locality is kept; a null locality is appended as the text "null".
                sb.append(address.getLocality()).append("");

                Log.d("thistt","地址信息--->"+sb);
        }
        } catch (IOException e) {
            // A geocoder I/O failure is only logged, and whatever the builder holds, normally "",
            // is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * 获取手机型号
     */
    public static String getSystemModel() {
        // Sent as the jixing parameter.
        return Build.MODEL;
    }

    //获取手机系统版本号
    public static String getSystemVersion() {
        // Sent as the systembb parameter.
        return Build.VERSION.RELEASE;
    }




    //输入框为空时按钮置灰，否则变红
    private class JumpTextWatcher implements TextWatcher {

        @Override

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }



        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }



        @Override

        public void afterTextChanged(Editable s) {

            // Only the length is checked, so whitespace alone turns the button red, although the
            // click handler may still reject it.
            if(s.length()==0){

                loginTvCode.setBackgroundResource(R.drawable.yuanjiao_huise20);

            }else{
                loginTvCode.setBackgroundResource(R.drawable.yuanjiao_hongse2);
            }

        }

    }



    @OnClick({R.id.login_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                // Re-read at click time so the request uses what is currently typed.
                yqm = loginEtPhone.getText().toString();
                // An empty code stops here with a toast, and no request is sent.
                if(StringUtil.isNull(yqm)){
                    MyToast.showToast("邀请码不能为空");
                    return;
                }
                initData2();

                break;
        }
    }



    /**
     * Builds a GET URL for the login2 action. Every value except the fixed system text goes
     * through encodeParam; area and fenbianlv are whatever initView stored.
     */
    private void initData2() {
        //带邀请码登录
        String url_sms="https://www.app-backend.example/ajax/ajax.php?act=login2&mobile="+encodeParam(mobile)+"&lma="+encodeParam(yqm)+"&mcode="+encodeParam(sms)+"&loginsms="+encodeParam(long_sms)+"&area="+encodeParam(area)+"&system=安卓&version="+ encodeParam(FragmentFive.getVersionName(this))+"&fenbianlv="+encodeParam(fenbianlv)+"&jixing="+encodeParam(getSystemModel())+"&systembb="+encodeParam(getSystemVersion())+"";

        // OkHttpUtil performs the request and reports back through this callback.
        new OkHttpUtil(BindingPhoneActivity.this).get(url_sms, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("365214411", "onError: ");
                Log.d("365214411", "onError: dd5d5d5d5d5d5d5d5");

                Gson gson=new Gson();
                // Reads the reply as SafetyData; uid and token come from its data object.
                SafetyData userdata = gson.fromJson(data, SafetyData.class);

                String id=userdata.getData().getUid();

                String token=userdata.getData().getToken();

                //缓存用户信息到sh
                DefaultShared.putStringValue(BindingPhoneActivity.this, "uid", id);

                // Both keys are read back by DdzhActivity to authenticate its requests.
                DefaultShared.putStringValue(BindingPhoneActivity.this, "utoken", token);
                MyToast.showToast("登录成功");
                // MainActivity is started without finishing this activity, so it stays on the back
                // stack.
                Intent intent = new Intent(BindingPhoneActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                Log.d("365214411", "onError22222222: "+msg);
                Gson gson=new Gson();
                // msg is parsed as a JSON error body, and its msg field becomes the toast text.
                ErroData erroData = gson.fromJson(msg, ErroData.class);
                MyToast.showToast(erroData.getMsg());
            }
        });
    }

    /**
     * URL-encodes as UTF-8, so spaces become + and non-ASCII characters become %XX bytes.
     * String.valueOf turns null into the text "null". Java guarantees UTF-8 support, so the
     * IllegalStateException branch is not expected to run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }




}
