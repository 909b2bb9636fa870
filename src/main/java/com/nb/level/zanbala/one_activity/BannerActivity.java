/*
 * Shows a banner's goods list or activity page. The intent extras pick one of four POST requests,
 * and each Gson-parsed response either becomes JavaBean rows appended to datas2 or is reduced to a
 * single click URL. Each callback hands off through a short thread that posts a fixed String on
 * the default EventBus. onMessageEvent, registered in onCreate and unregistered in onDestroy,
 * matches that string and either binds a PddAdapter or TaobaoAdapter to the RecyclerView or loads
 * the URL in the web view. initView must run before initData, because initData branches on the
 * extras that initView reads.
 */
package com.nb.level.zanbala.one_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddAdapter;
import com.nb.level.zanbala.adapter.TaobaoAdapter;
import com.nb.level.zanbala.data.BannerTaobaoActivityData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddListData;
import com.nb.level.zanbala.data.TaobaoListData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.X5WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class BannerActivity extends AppCompatActivity {

    @BindView(R.id.jd_ViewPager)
    RecyclerView jdViewPager;
    @BindView(R.id.jd_search)
    TextView jdSearch;
    @BindView(R.id.web_view2)
    X5WebView webView2;
    /**
     * Read from DefaultShared in onCreate, with empty strings as defaults; only uid is sent, and
     * only by the two requests whose liexing is "1".
     */
    String uid, utoken;
    private PddAdapter viewadapter;
    TaobaoAdapter adapter;
    /**
     * Shared row list that the three list callbacks fill and that each new adapter is handed; it
     * is never cleared, so a second successful response appends after the first instead of
     * replacing it.
     */
    private List<JavaBean> datas2 = new ArrayList<JavaBean>();
    /**
     * pingttai and liexing come from intent extras and select the request in initData; banner_id
     * is sent as the theme, opt, activity or material id depending on the branch, and title labels
     * the header.
     */
    String pingttai;
    String liexing;
    String title;
    String banner_id;
    /**
     * Written by MyHttpCallback3 before it starts RequestThread3, then read on the main thread
     * when the matching event loads the web view.
     */
    String url;

    int str2 = 0;
    /**
     * Passed to initData once from onCreate as 1; only the pingttai "2" / liexing "2" request
     * forwards it to the server.
     */
    int page = 1;

    private List<String> list = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_jd_actrivity2);
        // Registering before initData sends any request ensures the events posted by the response
        // callbacks find this subscriber.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // initView fills pingttai and liexing, which initData calls equalsIgnoreCase on, so both
        // extras must be present or initData throws.
        initView();
        initData(page, 0);
    }

    /**
     * The view binding calls this and the View overload below on every click of jd_fanhu, and both
     * call finish().
     */
    @OnClick(R.id.jd_fanhu)
    public void onViewClicked() {
        finish();
    }

    private void initView() {

        pingttai = getIntent().getStringExtra("pingttai");
        liexing = getIntent().getStringExtra("liexing");
        banner_id = getIntent().getStringExtra("banner_id");
        title = getIntent().getStringExtra("title");
        Log.d("2665522241111", "initView: " + pingttai + "////" + liexing);
        jdSearch.setText(title);
        // Vertical list; no adapter is set here, it is attached only once a response event
        // arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BannerActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jdViewPager.setLayoutManager(layoutManager);


    }

    /**
     * Chooses one request from pingttai and liexing and sends it with OkHttpUtil.post4. Any other
     * combination, including pingttai "3", sends nothing, so no event fires and no adapter is
     * attached. page and sort_typ reach the server only in the pingttai "2" / liexing "2" branch,
     * as page_no 1 and sort_type 0 with page_size 10 when called from onCreate.
     */
    private void initData(int page, int sort_typ) {
        if (pingttai.equalsIgnoreCase("1")) {
            if (liexing.equalsIgnoreCase("1")) {
                // Theme goods request carrying the user's uid; MyHttpCallback answers it by
                // reading theme_list_get_response.
                Map<String, Object> map = new HashMap<>();
                map.put("act", "Getthemegoods");
                map.put("theme_id", banner_id);
                map.put("uid", uid);
                map.put("ap", 1);
                Log.d("ffddfffffffghhjhjjfdss", banner_id + "/////");
                new OkHttpUtil(BannerActivity.this).post4("https://www.shop.example/ajax/pddapi.php", map, new MyHttpCallback());
            } else if (liexing.equalsIgnoreCase("2")) {
                // Goods request keyed by opt_id without uid; MyHttpCallback2 reads
                // goods_search_response from the same PddListData shape.
                Map<String, Object> map = new HashMap<>();
                map.put("act", "Getgoods");
                map.put("opt_id", banner_id);
                map.put("ap", 1);
                Log.d("ffghhjhjjfdss", "5555555555" + banner_id + "/////");
                new OkHttpUtil(BannerActivity.this).post4("http://www.shop.example/ajax/pddapi.php", map, new MyHttpCallback2());
            }
        } else if (pingttai.equalsIgnoreCase("2")) {
            if (liexing.equalsIgnoreCase("1")) {
                // Activity request that yields one click URL rather than a list; handled by
                // MyHttpCallback3.
                Map<String, Object> map = new HashMap<>();
                map.put("act", "Getactivity");
                map.put("activity_material_id", banner_id);
                map.put("uid", uid);
                map.put("ap", 1);
                Log.d("fffdssssssss", banner_id + "/////");
                new OkHttpUtil(BannerActivity.this).post4("https://www.shop.example/ajax/tbapi.php", map, new MyHttpCallback3());
            } else if (liexing.equalsIgnoreCase("2")) {
                // The only paged request, sending sort_type, page_no and a fixed page_size of 10;
                // MyHttpCallback4 maps its list.
                Map<String, Object> map = new HashMap<>();
                map.put("act", "Getgoods");
                map.put("material_id", banner_id);
                map.put("ap", 1);
                map.put("sort_type", sort_typ);
                map.put("page_no", page);
                map.put("page_size", 10);
                Log.d("2665522241111", banner_id + "/////");
                new OkHttpUtil(BannerActivity.this).post4("http://www.shop.example/ajax/tbapi.php", map, new MyHttpCallback4());
            }
        } else if (pingttai.equalsIgnoreCase("3")) {


        }


    }

    /**
     * Turns the theme goods response into rows: each entry becomes a JavaBean with the thumbnail
     * in slot 1, name in 2, goods id in 30, sales tip in 3, coupon discount in 22, group price in
     * 23 and normal price in 24.
     */
    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {

            Log.d("ffghhjhjjfdss", "" + data);
            Gson gson = new Gson();
            PddListData pddListData = gson.fromJson(data, PddListData.class);
            // A null or empty goods list skips both the append and the event, so the RecyclerView
            // keeps whatever adapter it had, which is none on first load.
            if (pddListData.getData().getTheme_list_get_response().getGoods_list()!=null&&pddListData.getData().getTheme_list_get_response().getGoods_list() .size()!=0){
                for (int i = 0; i < pddListData.getData().getTheme_list_get_response().getGoods_list().size(); i++) {
                    JavaBean baojina = new JavaBean();
                    baojina.setJavabean1(pddListData.getData().getTheme_list_get_response().getGoods_list().get(i).getGoods_thumbnail_url());
                    baojina.setJavabean2(pddListData.getData().getTheme_list_get_response().getGoods_list().get(i).getGoods_name());
                    baojina.setJavabean30(pddListData.getData().getTheme_list_get_response().getGoods_list().get(i).getGoods_id());
                    baojina.setJavabean3(pddListData.getData().getTheme_list_get_response().getGoods_list().get(i).getSales_tip() );
                    baojina.setJavabean22(pddListData.getData().getTheme_list_get_response().getGoods_list().get(i).getCoupon_discount());
                    baojina.setJavabean23(pddListData.getData().getTheme_list_get_response().getGoods_list().get(i).getMin_group_price());
                    baojina.setJavabean24(pddListData.getData().getTheme_list_get_response().getGoods_list().get(i).getMin_normal_price());
                    datas2.add(baojina);
                }
                // The view is not touched here; RequestThread posts the event and onMessageEvent
                // builds the adapter on the main thread.
                new BannerActivity.RequestThread().start();

                Log.d("8888888d5dd", "onSuccess: " + datas2.size());

            }

        }

        @Override
        public void onError(String msg) {

        }
    }

    /**
     * Posts the theme-goods event; the string must match the literal compared in onMessageEvent.
     */
    private class RequestThread extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("banner_pdd_shangping_refresh_data");
        }


    }

    /**
     * Same row mapping as MyHttpCallback, but read from goods_search_response and announced with a
     * different event string that leads to the same PddAdapter binding.
     */
    class MyHttpCallback2 extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {

            Log.d("ffghhjhjjfdss", "" + data);
            Gson gson = new Gson();
            PddListData pddListData = gson.fromJson(data, PddListData.class);
            if (pddListData.getData().getGoods_search_response().getGoods_list()!=null&&pddListData.getData().getGoods_search_response().getGoods_list() .size()!=0){
                for (int i = 0; i < pddListData.getData().getGoods_search_response().getGoods_list().size(); i++) {
                    JavaBean baojina = new JavaBean();
                    baojina.setJavabean1(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_thumbnail_url());
                    baojina.setJavabean2(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_name());
                    baojina.setJavabean30(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_id());
                    baojina.setJavabean3(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getSales_tip() );
                    baojina.setJavabean22(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getCoupon_discount());
                    baojina.setJavabean23(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_group_price());
                    baojina.setJavabean24(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_normal_price());
                    datas2.add(baojina);
                }
                new BannerActivity.RequestThread2().start();

                Log.d("8888888d5dd", "onSuccess: " + datas2.size());

            }

        }

        @Override
        public void onError(String msg) {

        }
    }

    /**
     * Posts the event for the opt_id goods list.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("banner_pdd_huodong_refresh_data");

        }

    }


    /**
     * Keeps only the nested click URL; unlike the list callbacks it has no empty check and always
     * posts its event.
     */
    class MyHttpCallback3 extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {

            Log.d("dfghhhjjjkkkk", "" + data);
            Gson gson = new Gson();
            BannerTaobaoActivityData  banneractivityData=gson.fromJson(data,BannerTaobaoActivityData.class);
                // Stored before the thread starts, so the event handler that later runs on the
                // main thread reads this value.
                url =banneractivityData.getData().getData().getClick_url();
                new RequestThread3().start();


        }

        @Override
        public void onError(String msg) {

        }
    }

    /**
     * Posts the activity-URL event. BannerActivity2 subscribes to the same string, so while both
     * activities are registered, each reacts to it.
     */
    private class RequestThread3 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("banner_taobao_huodong_refresh_data");

        }

    }

    /**
     * Maps the paged material list: picture URL to slot 1, title 2, item id 30, coupon amount 21,
     * coupon end and start times 5 and 6, commission rate 7, volume 22, remaining coupons 23,
     * final price 4, coupon click and share URLs 8 and 9.
     */
    class MyHttpCallback4 extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {

            Log.d("dfgghhhjjjfds", "" + data);
            Gson gson = new Gson();
            TaobaoListData taobaoListData = gson.fromJson(data, TaobaoListData.class);

            // As with the other list callbacks, a null or empty list adds no rows and posts no
            // event.
            if (taobaoListData.getData().getResult_list().getMap_data() != null && taobaoListData.getData().getResult_list().getMap_data().size() != 0) {

                for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {
                    JavaBean baojina = new JavaBean();
                    baojina.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                    baojina.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());
                    baojina.setJavabean30(taobaoListData.getData().getResult_list().getMap_data().get(i).getItem_id());
                    baojina.setJavabean21(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_amount());
                    baojina.setJavabean5(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_end_time());
                    baojina.setJavabean6(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_start_time());
                    baojina.setJavabean7(taobaoListData.getData().getResult_list().getMap_data().get(i).getCommission_rate());
                    baojina.setJavabean22(taobaoListData.getData().getResult_list().getMap_data().get(i).getVolume());
                    baojina.setJavabean23(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_remain_count());
                    baojina.setJavabean4(taobaoListData.getData().getResult_list().getMap_data().get(i).getZk_final_price());
                    baojina.setJavabean8(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_click_url());
                    baojina.setJavabean9(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_share_url());
                    datas2.add(baojina);
                }

                new BannerActivity.RequestThread4().start();

                Log.d("8888888d5dd", "onSuccess: " + datas2.size());

            }

        }

        @Override
        public void onError(String msg) {
            // Failure is only logged; no event is posted, so the list is not shown.
            Log.d("dfgghhhjjjfds", "" + msg);
        }
    }

    /**
     * Posts the paged-list event.
     */
    private class RequestThread4 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("banner_taobao_shangping_refresh_data");

        }

    }

    //接受信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

        // ThreadMode.MAIN already delivers on the main thread, so each runOnUiThread body runs at
        // once. Each list event builds a fresh adapter over the same datas2 and replaces the
        // previous one; strings not listed here are ignored.
        if ("banner_pdd_shangping_refresh_data".equalsIgnoreCase(event)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //设置可见
                    jdViewPager.setVisibility(View.VISIBLE);
                    viewadapter = new PddAdapter(datas2, BannerActivity.this);
                    jdViewPager.setAdapter(viewadapter);
                    viewadapter.notifyDataSetChanged();

                }
            });
        } else if ("banner_pdd_huodong_refresh_data".equalsIgnoreCase(event)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //设置可见
                    jdViewPager.setVisibility(View.VISIBLE);
                    viewadapter = new PddAdapter(datas2, BannerActivity.this);
                    jdViewPager.setAdapter(viewadapter);
                    viewadapter.notifyDataSetChanged();
                }
            });
        } else if ("banner_taobao_huodong_refresh_data".equalsIgnoreCase(event)) {
            // Shows the web view and loads the url stored by MyHttpCallback3; the RecyclerView's
            // visibility is left unchanged on this path.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //设置可见
                    webView2.setVisibility(View.VISIBLE);
                    webView2.loadUrl(url);
                    Log.d("633254511125555", "run: " + url);
                }
            });
        }else if ("banner_taobao_shangping_refresh_data".equalsIgnoreCase(event)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //设置可见
                    jdViewPager.setVisibility(View.VISIBLE);
                    // TaobaoAdapter is used here because these rows carry the slots set in
                    // MyHttpCallback4 rather than the PddAdapter ones.
                    adapter = new TaobaoAdapter(datas2, BannerActivity.this);
                    jdViewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching this finished activity; the web view is
        // then destroyed if it was bound.
        EventBus.getDefault().unregister(this);
        if (webView2 != null) {
            webView2.destroy();
        }
    }

    /**
     * Second handler for the same button: the binding calls both overloads, so one click reaches
     * finish() twice, and the switch only ever sees jd_fanhu.
     */
    @OnClick(R.id.jd_fanhu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_fanhu:
                finish();
                break;
        }
    }


}
