/*
 * Resolves a banner's activity link and opens it outside the app. With pingttai "2" and liexing
 * "1" from the intent, initData sends the activity request and MyHttpCallback3 stores the returned
 * click URL. A short thread then posts an EventBus string, and onMessageEvent answers it by
 * starting an ACTION_VIEW intent for that URL. Any other pingttai or liexing sends nothing,
 * leaving the screen with only its title set.
 */
package com.nb.level.zanbala.one_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.BannerTaobaoActivityData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class BannerActivity2 extends AppCompatActivity {


    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.jd_search)
    TextView jdSearch;
    String pingttai;
    String liexing;
    String title;
    String banner_id;
    String uid;
    String utoken;
    String url;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ButterKnife.bind(this);
        // Registered before initData sends the request so the response event reaches this
        // subscriber; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(BannerActivity2.this, "uid", "");
        utoken = DefaultShared.getStringValue(BannerActivity2.this, "utoken", "");
        initView();
        initData();

    }


    @OnClick(R.id.jd_fanhu)
    public void onViewClicked() {
        finish();
    }

    private void initView() {

        pingttai = getIntent().getStringExtra("pingttai");
        liexing = getIntent().getStringExtra("liexing");
        banner_id = getIntent().getStringExtra("banner_id");
        title = getIntent().getStringExtra("title");
        Log.d("fffdssssssss", "initView: " + pingttai + "////" + liexing);
        jdSearch.setText(title);
    }

    private void initData() {
     // Only the activity banner is handled here; pingttai and liexing are dereferenced, so both
     // extras must be present.
     if (pingttai.equalsIgnoreCase("2")){
         if (liexing.equalsIgnoreCase("1"))
         {
             Map<String, Object> map = new HashMap<>();
             map.put("act", "Getactivity");
             map.put("activity_material_id", banner_id);
             map.put("uid", uid);
             map.put("ap", 1);
             Log.d("fffdssssssss", banner_id + "/////");
             new OkHttpUtil(BannerActivity2.this).post4("https://www.shop.example/ajax/tbapi.php", map, new MyHttpCallback3());
         }

     }

    }

    class MyHttpCallback3 extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {

            Log.d("dfghhhjjjkkkk", "" + data);
            Gson gson = new Gson();
            BannerTaobaoActivityData  banneractivityData=gson.fromJson(data,BannerTaobaoActivityData.class);
            // A response missing any level of the nested data returns early: url stays null, no
            // event is posted and nothing opens.
            if (banneractivityData == null || banneractivityData.getData() == null
                    || banneractivityData.getData().getData() == null) {
                return;
            }
            url =banneractivityData.getData().getData().getClick_url();

            new RequestThread().start();


        }

        @Override
        public void onError(String msg) {
            // The error text is itself parsed as JSON into ErroData, and its msg is shown as a
            // short toast.
            ErroData erroData = new Gson().fromJson(msg, ErroData.class);
            Toast.makeText(BannerActivity2.this, erroData.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private class RequestThread extends Thread {
        @Override
        public void run() {
            // BannerActivity listens for the same string, so a registered instance of it also
            // reacts to this post.
            EventBus.getDefault().post("banner_taobao_huodong_refresh_data");


        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

        if ("banner_taobao_huodong_refresh_data".equalsIgnoreCase(event)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // ACTION_VIEW with the URL as data lets the system choose an app to open it,
                    // instead of the bound web view.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    Log.d("633254511125555", "run: " + url);
                }
            });
        }
    }
    @Override

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
