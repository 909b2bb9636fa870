/*
 * Shows the user's earnings summary and links to two detail screens. onCreate binds the views,
 * reads uid and utoken from DefaultShared and requests act=mysy with them in the query string. The
 * response is parsed into ShouyiData. Its eight strings p1 to p8 are written, each with a currency
 * sign in front, into eight TextViews. Back and the two detail rows are handled in onViewClicked.
 */
package com.nb.level.zanbala.five_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.ShouyiData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class WodeShouyiActivity extends AppCompatActivity {
    @BindView(R.id.shouyi_number)
    TextView shouyiNumber;
    @BindView(R.id.shouyi_jiesuan)
    TextView shouyiJiesuan;
    @BindView(R.id.shouyi_yugu)
    TextView shouyiYugu;
    @BindView(R.id.shouyi_bishu)
    TextView shouyiBishu;
    @BindView(R.id.shouyi_jiesuan2)
    TextView shouyiJiesuan2;
    @BindView(R.id.shouyi_yugu2)
    TextView shouyiYugu2;
    @BindView(R.id.shouyi_bishu2)
    TextView shouyiBishu2;
    /**
     * Credentials read in onCreate before initData and embedded in the request query.
     */
    String uid,utoken;
    @BindView(R.id.shouyi_number3)
    TextView shouyiNumber3;
    @BindView(R.id.shouyi_title2)
    TextView shouyiTitle2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * ButterKnife.bind runs before initData so the TextViews are bound by the time the response
     * sets them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodeshouyi_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        initData();
    }

    /**
     * Fetches the summary with a GET whose query carries act, uid and utoken. On success every
     * value is shown. On error only a log line is written, and the views keep their layout text.
     */
    private void initData() {
        Map<String,Object> map=new HashMap<>();
        map.put("act","mysy");
        map.put("uid",uid);
        map.put("utoken",utoken);
        OkHttpUtil okHttpUtil=new OkHttpUtil(this);
        okHttpUtil.get2("https://www.shop.example/ajax/ajax2.php?act=mysy&uid="+uid+"&utoken="+utoken, new OkHttpUtil.HttpCallback2(){
            @Override
            public void onStart2() {

            }

            @Override
            public void onSuccess2(String data)throws JSONException {
                Log.d("sdffdsddddd", "onSuccess: " + data);
                Gson gson = new Gson();
                ShouyiData shouyiData = gson.fromJson(data, ShouyiData.class);
                String p1 = shouyiData.getP1();
                String p2 = shouyiData.getP2();
                String p3 = shouyiData.getP3();
                String p4 = shouyiData.getP4();
                String p5 = shouyiData.getP5();
                String p6 = shouyiData.getP6();
                String p7 = shouyiData.getP7();
                String p8 = shouyiData.getP8();
                // p1 becomes the headline figure and p2 goes into the balance line after its
                // label. The other six fill two rows of three; for example, p3 "12.50" shows as
                // "¥12.50".
                shouyiNumber.setText("￥"+p1);
                shouyiNumber3.setText("账户余额(元)："+"¥"+p2);
                shouyiJiesuan.setText("¥"+p3);
                shouyiYugu.setText("¥"+p4);
                shouyiBishu.setText("¥"+p5);
                shouyiJiesuan2.setText("¥"+p6);
                shouyiYugu2.setText("¥"+p7);
                shouyiBishu2.setText("¥"+p8);
            }

            @Override
            public void onError2(String msg) {
                Log.d("sdffdsddddd", "hdhdgdgdgg: " + msg);
            }
        });
    }

    /**
     * fan_relative closes the screen. shouyi_relative opens ShouYiMingxiActivity and
     * shouyi_relative2 opens TiXianMingxiActivity, each with no extras.
     */
    @OnClick({R.id.fan_relative,R.id.shouyi_relative,R.id.shouyi_relative2})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.shouyi_relative:
                intent=new Intent(this, ShouYiMingxiActivity.class);
                startActivity(intent);
                break;
            case R.id.shouyi_relative2:
                intent=new Intent(this, TiXianMingxiActivity.class);
                startActivity(intent);
                break;
        }
    }
}
