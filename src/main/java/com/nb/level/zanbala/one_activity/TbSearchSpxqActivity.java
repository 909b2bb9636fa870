/*
 * Shows a product detail page for the item id passed in the intent. At creation it sends four
 * requests: item details, a recommended list, a promotion link with its short code, and a notice
 * list. Favoriting and event reporting are sent on demand. Callbacks store their results in
 * fields. The detail, recommended and notice results are then handed through a short-lived thread
 * to the shared handler, where message codes 1, 2, 3 and 0 fill the detail views, fill the
 * recommended list, start the rotating notice ticker, or show a failure toast. Prices and
 * commissions combine the detail reply with the coupon amount and proportion read from the intent.
 * Click handlers read fields that stay null until the matching reply arrives.
 */
package com.nb.level.zanbala.one_activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.core.widget.RoundImageView;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.activity.ShangpingShareActivity;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter3;
import com.nb.level.zanbala.adapter.SpxqImageAdapter;
import com.nb.level.zanbala.adapter.TaobaoAdapter;
import com.nb.level.zanbala.data.BannerTextData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.ImageData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TaobaoListData;
import com.nb.level.zanbala.data.TaobaoUrlData;
import com.nb.level.zanbala.data.TbSpxqData;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.Banner;
import com.nb.level.zanbala.utils.banner.GlideImageLoader2;
import com.nb.level.zanbala.utils.banner.OnBannerListener;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * Views are injected by ButterKnife in onCreate, so no bound view field may be used before
 * ButterKnife.bind has run.
 */
public class TbSearchSpxqActivity extends AppCompatActivity {
    @BindView(R.id.spxq_loadinglayout)
    LoadingLayout spxqLoadinglayout;
    @BindView(R.id.spxq2_text4)
    TextView spxqText4;
    @BindView(R.id.spxq2_text5)
    TextView spxqText5;
    @BindView(R.id.spxq2_text2)
    TextView spxqText2;
    @BindView(R.id.spxq2_text6)
    TextView spxq2Text6;
    @BindView(R.id.spxq_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.fg_class_home_banner2)
    Banner fgClassHomeBanner;
    @BindView(R.id.spxq_cnxh_text2)
    RecyclerView spxqCnxhText2;
    @BindView(R.id.spxq_text31)
    TextView spxqText7;
    @BindView(R.id.spxq_text36)
    TextView spxqText36;
    @BindView(R.id.spxq_text37)
    TextView spxqText37;
    @BindView(R.id.spxq_text32)
    TextView spxqText10;
    @BindView(R.id.spxq_text20)
    ImageView imageView20;
    /**
     * Product id from the "pid" extra, -1 when absent; sent as num_iids, item_id, proid or goodsid
     * depending on the request.
     */
    Long id;
    /**
     * Coupon amount from the "number" extra, 0 when absent; the handler subtracts it from the item
     * price to get the after-coupon price.
     */
    int number;
    /**
     * start_time and end_time come from the intent and are shown as the usage term. proportion is
     * a numeric string that the handler divides by 10000, so "5000" becomes 0.5. taoling is the
     * short code from the promotion-link reply and stays null until that reply arrives.
     */
    String start_time, end_time, proportion, taoling;
    @BindView(R.id.spxq_line)
    LinearLayout spxqLine;
    @BindView(R.id.banner_lunbo_image)
    RoundImageView bannerLunboImage;
    @BindView(R.id.banner_lunbo_text)
    TextView bannerLunboText;
    /**
     * url is sent with "https:" prepended to the promotion-link request; mobile_url is filled from
     * that reply's model field and is the text shared through WeChat.
     */
    String share_url, url, title, mobile_url;
    Timer timer;
    /**
     * Both are read with an empty-string default, so they are empty rather than null when nothing
     * is stored.
     */
    String uid, utoken;
    TaobaoAdapter adapter;
    SpxqImageAdapter imageAdapter;
    /**
     * tiele, price, mallname and salesnum hold the last item of the detail reply, and pic holds
     * that item's first small image; the favorite request sends them. commissionRate2 and
     * upgradeCommissionRate2 come from the recommended reply and are copied into every recommended
     * row.
     */
    String tiele, price, mallname, pic, commissionRate, commissionRate2, short_url, schema_url, we_app_web_view_short_url;
    int salesnum;
    /**
     * "1" selects the filled favorite icon when details are shown; any other value selects the
     * empty one.
     */
    String is_favorite;
    /**
     * One entry per detail item: title in Javabean1, final price in Javabean2, main picture in
     * Javabean3, presale start and end in Javabean31 and Javabean32, small image URLs in List3.
     */
    private List<JavaBean> datas = new ArrayList();
    /**
     * finalPrice is the listed price, fieldPrice is that price minus the coupon, and
     * proportionRate is proportion divided by 10000. All three are null until message 1 is
     * handled, and the first two go to the share screen as "str" and "str2".
     */
    Double finalPrice, proportionRate, fieldPrice;
    /**
     * The rate strings and userLevel come from the detail reply; the handler parses the rates with
     * Double.valueOf, so they must be numeric by then. shareAmount is the formatted commission
     * passed as "str3".
     */
    String shareAmount, upgradeCommissionRate, upgradeCommissionRate2, userLevel;
    private List<JavaBean> list = new ArrayList();
    private List<JavaBean> list2 = new ArrayList();
    /**
     * Rows of the recommended list, filled by initData2 and shown through TaobaoAdapter on message
     * 2.
     */
    private List<JavaBean> datas2 = new ArrayList();
    /**
     * Notice ticker entries: content in Javabean1, nickname in Javabean2, avatar URL in Javabean3.
     */
    private List<JavaBean> text_datas = new ArrayList<>();
    /**
     * Every banner image URL wrapped as ImageData; it is appended to on each pass of message 1 and
     * passed to the share screen as "list".
     */
    private List<ImageData> list3 = new ArrayList<>();
    /**
     * Main picture URL of each detail item, in reply order.
     */
    private List<String> list4 = new ArrayList<>();
    /**
     * Image URLs of the last detail item processed by message 1; the source for the full-screen
     * viewer opened from the banner.
     */
    private List<String> list6 = new ArrayList<>();
    RecommendViewPagerAdapter3 viewPagerAdapter3;

    /**
     * Created as a field, so it is bound to the main thread's looper when the activity is built;
     * every request callback reaches the views through it or through runOnUiThread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                // The bundle carries datas, and the loop below indexes both list and datas with
                // the same i, so the two must hold the same items in the same order.
                list = (List<JavaBean>) bundle.getSerializable("value");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each pass restarts the banner and replaces the image adapter, so with
                        // several items the last item's images are the ones left on screen.
                        for (int i = 0; i < list.size(); i++) {
                            //轮播图
                            fgClassHomeBanner.setImages(list.get(i).getList3()).
                                    setBannerStyle(1).setImageLoader(new GlideImageLoader2()).start();
                            list6 = list.get(i).getList3();
                            //垂直列表
                            imageAdapter = new SpxqImageAdapter(list.get(i).getList3(), TbSearchSpxqActivity.this);
                            spxqCnxhText2.setAdapter(imageAdapter);
                            // list3 is never cleared, so handling message 1 again appends the same
                            // URLs a second time.
                            for (int j = 0; j < list.get(i).getList3().size(); j++) {
                                ImageData imageData = new ImageData();
                                imageData.setUrl(list.get(i).getList3().get(j));
                                Log.d("dddldkdkdjdjndjd", "run: 3333333" + imageData.getUrl().toString());
                                list3.add(imageData);
                            }
                            //内容
                            spxqText4.setText("￥" + datas.get(i).getJavabean2());
                            spxqText5.setText(list.get(i).getJavabean1());
                            // is_favorite is read here, so it must already be set from the detail
                            // reply before this message is sent.
                            if (is_favorite.equalsIgnoreCase("1")) {
                                imageView20.setImageResource(R.mipmap.sc_xz);
                            } else {
                                imageView20.setImageResource(R.mipmap.sc_wxz);
                            }
                            // Worked example: price 60.00, coupon 10, proportion "5000",
                            // commissionRate "0.4" gives proportionRate 0.5, fieldPrice 50.0,
                            // shown price "50.00", and shareAmount 60 × 0.5 × 0.4 = "12.00".
                            finalPrice = Double.valueOf(datas.get(i).getJavabean2());
                            proportionRate = Double.valueOf(proportion) / 10000;
                            Double a4 = Double.valueOf(datas.get(i).getJavabean2());
                            Double a5 = finalPrice - number;
                            fieldPrice = a5;
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            spxqText2.setText(df.format(a4 - number));
                            // The share amount uses the full price a4, while a7 and a8 below use
                            // the after-coupon price a5.
                            shareAmount = df.format(a4 * proportionRate * Double.valueOf(commissionRate));
                            spxq2Text6.setText("分享得佣金：￥" + shareAmount);
                            // Continuing the example with upgradeCommissionRate "0.6": a7 = 50 ×
                            // 0.5 × 0.4 = "10.00" and a8 = 50 × 0.5 × 0.6 = "15.00".
                            String a7 = df.format(a5 * proportionRate * Double.valueOf(commissionRate));
                            String a8 = df.format(a5 * proportionRate * Double.valueOf(upgradeCommissionRate));
                            // Level "-1" hides the share commission line and shows a8. Levels "0"
                            // and "1" show a8 under different labels. Level "2" shows a7. Any
                            // other level leaves both labels as laid out.
                            if (userLevel.equalsIgnoreCase("-1")) {
                                spxqText37.setText("升级赞粉可得：");
                                spxqText36.setText("￥" + a8);
                                spxq2Text6.setVisibility(View.GONE);
                            } else if (userLevel.equalsIgnoreCase("0")) {
                                spxqText37.setText("升级赞客可得：");
                                spxqText36.setText("￥" + a8);
                            } else if (userLevel.equalsIgnoreCase("1")) {
                                spxqText37.setText("升级赞粉可得：");
                                spxqText36.setText("￥" + a8);
                            } else if (userLevel.equalsIgnoreCase("2")) {
                                spxqText37.setText("自购可得：");
                                spxqText36.setText("￥" + a7);
                            }
                            Log.d(" 3665522222", finalPrice + "/////" + proportionRate + "///" + commissionRate);
                            Log.d(" 3665522222", start_time + "/////" + end_time + "///");
                            // When StringUtil.isNull accepts start_time, the term text is left
                            // unchanged. Values containing "-", ":", "/" or "." are shown as
                            // given. Any other value is parsed as a millisecond count and
                            // formatted as a date.
                            if (StringUtil.isNull(start_time)) {
                            } else if (start_time.indexOf("-") != -1) {
                                spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                            } else if (start_time.indexOf(":") != -1) {
                                spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                            } else if (start_time.indexOf("/") != -1) {
                                spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                            } else if (start_time.indexOf(".") != -1) {
                                spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                            } else {
                                // Millisecond values are divided by 1000 here, and timeStamp2Date
                                // appends "000" again: "1234567" becomes "1234" and then 1234000
                                // ms, dropping the sub-second part. A non-numeric value makes
                                // Long.valueOf throw NumberFormatException.
                                spxqText10.setText("使用期限：" + timeStamp2Date(String.valueOf(Long.valueOf(start_time) / 1000), "yyyy-MM-dd") + "-" + timeStamp2Date(String.valueOf(Long.valueOf(end_time) / 1000), "yyyy-MM-dd"));
                            }
                        }

                    }
                });
            } else if (msg.what == 2) {
                Bundle bundle = msg.getData();
                // The adapter below is built from datas2, not from the bundle's list. Error
                // replies also arrive with code 2 and an empty datas2, and then the empty state is
                // shown.
                list2 = (List) bundle.getSerializable("value");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new TaobaoAdapter(datas2, TbSearchSpxqActivity.this);
                        recyclerView.setAdapter(adapter);
                        if (datas2.size() == 0) {
                            spxqLoadinglayout.showEmpty();
                        } else {
                            spxqLoadinglayout.showContent();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            } else if (msg.what == 3) {
                // The ticker's timer would outlive the activity, so it is not started once the
                // activity has been destroyed.
                if (!isDestroyed()) {
                    startTextsAnimation();
                }
            } else if (msg.what == 0) {
                // Only the detail request's failure sends code 0.
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tb_spxq_activity);
        ButterKnife.bind(this);
        // Registers this activity in the application's activity list.
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // Read before initView and the requests, because every request below sends this id.
        id = getIntent().getLongExtra("pid", -1);
        // initView runs first so the coupon amount, proportion, url and title from the intent are
        // set before the requests are built and their replies handled.
        initView();
        initData();
        initData2();
        initData4();
        initData7();
    }

    private void initView() {
        number = getIntent().getIntExtra("number", 0);
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        proportion = getIntent().getStringExtra("proportion");
        // The coupon label is filled from the intent right away, without waiting for any reply.
        spxqText7.setText("￥" + number + "元优惠券");
        share_url = getIntent().getStringExtra("share_url");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both lists have nested scrolling off, so each RecyclerView does not start nested scrolls
        // with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        spxqCnxhText2.setLayoutManager(layoutManager2);
        spxqCnxhText2.setNestedScrollingEnabled(false);
        spxqCnxhText2.setFocusable(false);
        // Tapping any banner page opens the full-screen image viewer over list6, whatever position
        // was tapped.
        fgClassHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                getDialog5();

            }
        });
    }

    /**
     * Requests the item details. A reply with at least one item fills the rate, level and favorite
     * fields and datas, then posts message 1. An empty or missing item list sends no message, and
     * the detail views stay as laid out.
     */
    private void initData() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("act", "Getgoodsdetail");
        hashMap.put("ap", 1);
        hashMap.put("num_iids", id);
        hashMap.put("uid", uid);
        Log.d("2595222232325441", "onSuccess: /////" + id);
        new OkHttpUtil(this).post4("https://api.example/ajax/tbapi.php", hashMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonData) throws JSONException {
                Log.d("2595222232325441", "" + jsonData);
                Gson gson = new Gson();
                TbSpxqData data = gson.fromJson(jsonData, TbSpxqData.class);
                // The chain only checks data.getData() and the item list for null; results itself
                // is dereferenced unchecked.
                if (data.getData() != null && data.getData().getResults().getN_tbk_item() != null && data.getData().getResults().getN_tbk_item().size() != 0) {
                    commissionRate = data.getYongjinbili();
                    upgradeCommissionRate = data.getShengjihouyongjinbili();
                    userLevel = data.getUserjibie();
                    is_favorite = data.getIs_favorite();
                    for (int i = 0; i < data.getData().getResults().getN_tbk_item().size(); i++) {
                        JavaBean hotCityData = new JavaBean();
                        // These per-item assignments overwrite the fields on each pass, so after
                        // the loop they hold the last item's values.
                        tiele = data.getData().getResults().getN_tbk_item().get(i).getTitle();
                        hotCityData.setJavabean1(data.getData().getResults().getN_tbk_item().get(i).getTitle());
                        price = data.getData().getResults().getN_tbk_item().get(i).getZk_final_price();
                        mallname = data.getData().getResults().getN_tbk_item().get(i).getNick();
                        salesnum = data.getData().getResults().getN_tbk_item().get(i).getVolume();
                        hotCityData.setJavabean2(data.getData().getResults().getN_tbk_item().get(i).getZk_final_price());
                        hotCityData.setJavabean3(data.getData().getResults().getN_tbk_item().get(i).getPict_url());
                        list4.add(data.getData().getResults().getN_tbk_item().get(i).getPict_url());
                        hotCityData.setJavabean31(data.getData().getResults().getN_tbk_item().get(i).getPresale_start_time());
                        hotCityData.setJavabean32(data.getData().getResults().getN_tbk_item().get(i).getPresale_end_time());
                        // List3 is set only when the item has a non-empty small image list;
                        // otherwise it keeps whatever JavaBean starts with.
                        if (data.getData().getResults().getN_tbk_item().get(i).getSmall_images() != null && data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString() != null && data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString().size() != 0) {
                            hotCityData.setList3(data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString());
                            for (int j = 0; j < data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString().size(); j++) {
                                // Each pass assigns element 0, so pic ends up as the first small
                                // image.
                                pic = data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString().get(0);
                            }
                        }
                        datas.add(hotCityData);
                    }
                    // A new thread posts message 1 with datas to the handler, which does the view
                    // work.
                    new RequestThread().start();
                }
            }

            @Override
            public void onError(String e) {
                // Only the detail request turns a failure into code 0, the failure toast.
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Reports a user action for this product, with types as the action code. onViewClicked sends 1
     * for share, 2 and 3 for the copy-and-open buttons, and 4 for the favorite button. The reply
     * is only logged, and nothing on screen changes.
     */
    private void initData6(int a) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("act", "pronoticeadd");
        hashMap.put("proid", id);
        hashMap.put("uid", uid);
        hashMap.put("pt", 2);
        hashMap.put("utoken", utoken);
        hashMap.put("types", a);
        Log.d("sssss22343sxxxxx", "onSuccess: /////" + id + "////" + "https:" + a);
        new OkHttpUtil(this).post4("https://api.example/ajax/ajax2.php", hashMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonData) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess3333333333333: " + jsonData);

            }

            @Override
            public void onError(String e) {
                Log.d("569515521121502", "onSuccess1111111111: " + e);
            }
        });
    }

    /**
     * Requests the notice list for the ticker. Each entry becomes a JavaBean in text_datas, and
     * message 3 then starts the rotation. An empty list sends no message, so spxqLine keeps its
     * layout visibility.
     */
    private void initData7() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("act", "pronoticelist");
        hashMap.put("proid", id);
        hashMap.put("pt", 2);
        hashMap.put("uid", uid);
        hashMap.put("utoken", utoken);
        new OkHttpUtil(this).post4("https://api.example/ajax/ajax.php", hashMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonData) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess2222222: " + jsonData);
                Gson gson = new Gson();
                BannerTextData data = gson.fromJson(jsonData, BannerTextData.class);
                // data.getData() is dereferenced without a null check here.
                if (data.getData().getList() != null && data.getData().getList().size() != 0) {
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(data.getData().getList().get(i).getContent());
                        javaBean.setJavabean2(data.getData().getList().get(i).getNicheng());
                        javaBean.setJavabean3(data.getData().getList().get(i).getUserhead());
                        text_datas.add(javaBean);
                    }
                    new RequestThread3().start();
                    Log.d("236d5d2dd21d21", "请求结果333333333:" + text_datas.size());
                }

            }

            @Override
            public void onError(String e) {
                Log.d("236d5d2dd21d21", "onSuccess1111111111: " + e);
            }
        });
    }

    /**
     * Cancels any running timer first, so a second message 3 does not leave two timers rotating.
     * The new one ticks at once and then every 5000 ms.
     */
    private void startTextsAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // index cycles through text_datas: with 3 entries it goes -1→0, then 1, 2, and
                // back to 0.
                index++;
                if (index > text_datas.size() - 1) {
                    index = 0;
                }
                // Captured for this tick, so the UI runnable shows this entry even if the next
                // tick changes index before it runs.
                final int shown = index;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spxqLine.setVisibility(View.VISIBLE);
                        // Entries without an avatar URL show the bundled tx drawable; others load
                        // through Glide with that drawable as placeholder.
                        if (StringUtil.isNull(text_datas.get(shown).getJavabean3())) {
                            bannerLunboImage.setImageResource(R.drawable.tx);
                        } else {
                            //使用Glide加载网络图片
                            Glide.with(TbSearchSpxqActivity.this)
                                    .load(text_datas.get(shown).getJavabean3())
                                    .asBitmap()
                                    .placeholder(R.drawable.tx)
                                    .into(bannerLunboImage);
                        }
                        // Nickname followed by content, joined with no separator.
                        bannerLunboText.setText(text_datas.get(shown).getJavabean2() + text_datas.get(shown).getJavabean1());
                        // Timeline per tick: fade in over 0–1 s, hold, fade out over 3–4 s, then
                        // stay hidden until the next tick at 5 s.
                        AlphaAnimation alphaIn = new AlphaAnimation(0.1f, 1f);
                        alphaIn.setDuration(1000);//设置动画持续时间
                        alphaIn.setFillAfter(true);//动画终止时停留在最后一帧，不然会回到初始未执行动画开始帧
                        AnimationSet animationSet = new AnimationSet(true);//使用同一的插补器
                        animationSet.addAnimation(alphaIn);
                        AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.0f);
                        alphaOut.setDuration(1000);//设置动画持续时间
                        alphaOut.setStartOffset(3000);//设置动画延迟时间
                        alphaOut.setFillAfter(true);//动画终止时停留在最后一帧，不然会回到初始未执行动画开始帧
                        animationSet.addAnimation(alphaOut);
                        animationSet.setFillAfter(true);
                        spxqLine.startAnimation(animationSet);
                    }
                });
            }
        }, 0, 5000);
    }

    /**
     * Takes seconds as a string and returns "" for null, empty or the literal "null". A null or
     * empty format defaults to "yyyy-MM-dd". Appending "000" turns seconds into milliseconds, so
     * "1234" becomes 1234000 ms.
     */
    public String timeStamp2Date(String seconds, String format) {

        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * Requests the recommended list. Each map_data entry becomes a row in datas2, and message 2
     * then shows the list. Known error bodies, an empty list or a failure also send message 2,
     * which shows the empty state.
     */
    private void initData2() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("act", "Getyourlike");
        hashMap.put("ap", 1);
        hashMap.put("item_id", id);
        Log.d("2595222232325441", "onSuccess: " + uid + "/////" + id);
        new OkHttpUtil(this).post4("http://api.example/ajax/tbapi.php", hashMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonData) throws JSONException {
                Log.d("fghhvvfddd", "onSuccess: " + jsonData);
                Gson gson = new Gson();
                TaobaoListData taobaoListData = gson.fromJson(jsonData, TaobaoListData.class);
                // The rates are read before the error checks, so a parsed error body still
                // overwrites them.
                commissionRate2 = taobaoListData.getYongjinbili();
                upgradeCommissionRate2 = taobaoListData.getShengjihouyongjinbili();
                // The body is compared as an exact string against two error replies; any other
                // error text falls through to the list checks below.
                if (jsonData.equalsIgnoreCase("{\"state\":false,\"msg\":\"内部服务出错\"}") || jsonData.equalsIgnoreCase("{\"state\":false,\"msg\":\"远程服务调用超时\"}")) {
                    handler.sendEmptyMessage(2);
                } else if (taobaoListData.getData().getResult_list().getMap_data() != null && taobaoListData.getData().getResult_list().getMap_data().size() != 0) {
                    for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean15(commissionRate2);
                        javaBean.setJavabean16(upgradeCommissionRate2);
                        // Row layout: picture URL in Javabean1, title in Javabean2, item id in
                        // Javabean30, coupon amount in Javabean21, coupon end and start in
                        // Javabean5 and Javabean6, commission rate in Javabean7, volume in
                        // Javabean22, coupons left in Javabean23, final price in Javabean4, coupon
                        // click and share URLs in Javabean8 and Javabean9.
                        javaBean.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                        javaBean.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());
                        javaBean.setJavabean30(taobaoListData.getData().getResult_list().getMap_data().get(i).getItem_id());
                        javaBean.setJavabean21(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_amount());
                        javaBean.setJavabean5(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_end_time());
                        javaBean.setJavabean6(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_start_time());
                        javaBean.setJavabean7(taobaoListData.getData().getResult_list().getMap_data().get(i).getCommission_rate());
                        javaBean.setJavabean22(taobaoListData.getData().getResult_list().getMap_data().get(i).getVolume());
                        javaBean.setJavabean23(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_remain_count());
                        javaBean.setJavabean4(taobaoListData.getData().getResult_list().getMap_data().get(i).getZk_final_price());
                        javaBean.setJavabean8(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_click_url());
                        javaBean.setJavabean9(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_share_url());
                        datas2.add(javaBean);
                    }
                    // A new thread posts message 2, and the handler builds the adapter over
                    // datas2.
                    new RequestThread2().start();
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onError(String e) {
                Log.d("fghhvvfddd", "onSuccess: " + e);
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Requests the promotion link for this item. The reply sets mobile_url and the short code
     * taoling, which the copy buttons put on the clipboard and the share screen receives. Until it
     * arrives, both stay null.
     */
    private void initData4() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("act", "Getgoodspromurl");
        hashMap.put("num_iids", id);
        hashMap.put("uid", uid);
        hashMap.put("ap", 1);
        // The intent's url is sent with "https:" in front, so it is expected without a scheme.
        hashMap.put("url", "https:" + url);
        hashMap.put("textt", title);
        Log.d("569515521121502", "onSuccess: " + title + "/////" + id + "////" + "https:" + share_url);
        new OkHttpUtil(this).post4("https://api.example/ajax/tbapi.php", hashMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonData) throws JSONException {
                Log.d("569515521121502", "onSuccess2222222: " + jsonData);
                Gson gson = new Gson();
                TaobaoUrlData taobaoUrlData = gson.fromJson(jsonData, TaobaoUrlData.class);
                // Both fields stay unchanged when the reply has no nested data.
                if (taobaoUrlData.getData() != null && taobaoUrlData.getData().getData() != null) {
                mobile_url = taobaoUrlData.getData().getData().getModel();
                taoling = taobaoUrlData.getData().getData().getPassword_simple();
                Log.d("569515521121502", "onSuccess: " + taobaoUrlData.getData().getData().getPassword_simple());
                }
            }

            @Override
            public void onError(String e) {
                Log.d("569515521121502", "onSuccess1111111111: " + e);
            }
        });
    }

    /**
     * Toggles the favorite for this item. The reply message decides the icon. It sends the
     * last-item fields set by initData, the coupon amount, and the raw proportion string as
     * yongjin.
     */
    private void initData5() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("act", "favoriteproduct");
        hashMap.put("goodsid", id);
        hashMap.put("uid", uid);
        hashMap.put("utoken", utoken);
        hashMap.put("pt", 2);
        hashMap.put("pic", pic);
        hashMap.put("title", tiele);
        hashMap.put("zhekou", "");
        hashMap.put("price", price);
        hashMap.put("quan", number);
        hashMap.put("yongjin", proportion);
        hashMap.put("salesnum", salesnum);
        hashMap.put("mallname", mallname);
        Log.d("569515521121502", "onSuccess: " + title + "/////" + id + "////" + "https:" + share_url);
        new OkHttpUtil(this).post4("https://api.example/ajax/ajax2.php", hashMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonData) throws JSONException {
                Log.d("16ss1s21s2s1s2s1", "onSuccess2222222: " + jsonData);
                Gson gson = new Gson();
                ErroData data = gson.fromJson(jsonData, ErroData.class);
                // One reply message sets the filled icon and the other the empty one; any other
                // message leaves the icon and shows nothing.
                if (data.getMsg().equalsIgnoreCase("收藏成功")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView20.setImageResource(R.mipmap.sc_xz);
                            MyToast.showToast("收藏成功");
                        }
                    });
                } else if (data.getMsg().equalsIgnoreCase("取消收藏成功")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView20.setImageResource(R.mipmap.sc_wxz);
                            MyToast.showToast("您已取消收藏");
                        }
                    });
                }

            }

            @Override
            public void onError(String e) {
                Log.d("569515521121502", "onSuccess1111111111: " + e);
            }
        });
    }

    /**
     * Starts at -1 so the ticker's first increment shows entry 0.
     */
    int index = -1;

    /**
     * Opens a full-screen, transparent-background dialog with a ViewPager over list6. The activity
     * window is dimmed to alpha 0.6 while the dialog is shown and restored to 1 when it is
     * dismissed.
     */
    private void getDialog5() {
        //1.得到LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(this);
        //2.把XML文件转换为View
        final View view = inflater.inflate(R.layout.dialog_image_banner, null);
        //3.将View添加到dialog里
        Dialog dialog = new Dialog(this, R.style.dialogMinWidth);
        dialog.setContentView(view);
        ViewPager viewPager = view.findViewById(R.id.two_fragment_banner2);
        // list6 is empty until message 1 has run, so a tap before that opens an empty pager.
        viewPagerAdapter3 = new RecommendViewPagerAdapter3(this, list6);
        viewPager.setAdapter(viewPagerAdapter3);
        //得到当前窗口属性
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        //设置窗口的宽高
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(param);
        //设置窗口的显示位置
        window.setGravity(Gravity.CENTER);
        // Dims the activity's own window rather than the dialog's, so the dismiss listener below
        // must restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f; //背景灰化
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f; //背景正常
                getWindow().setAttributes(lp);
            }
        });
        //6.弹出dialog
        dialog.show();
    }

    /**
     * One handler for all bound buttons, dispatched on the view id; the share, copy and favorite
     * cases also report the action through initData6.
     */
    @OnClick({R.id.fan_relative_image, R.id.spxq_relative5, R.id.spxq_text38, R.id.spxq_text30, R.id.spxq_text18, R.id.spxq_text19, R.id.fan_relative_image2, R.id.spxq_text17})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spxq_text38:
                Intent intent1 = new Intent(this, ShengjiZhongxinActivity.class);
                startActivity(intent1);
                break;
            // Reports code 3, copies taoling to the clipboard, then opens the app with the checked
            // package name if it is installed, passing the code as the "ssss" extra; otherwise it
            // shows a toast.
            case R.id.spxq_text30:
                initData6(3);
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", taoling);
                clipboardManager.setPrimaryClip(mClipData);
                // Launches only after the install check, because getLaunchIntentForPackage can
                // return null for a package that is absent.
                if (isAppInstalled(this, "com.taobao.taobao")) {
                    PackageManager packageManager2 = getPackageManager();
                    Intent intent = packageManager2.getLaunchIntentForPackage("com.taobao.taobao");
                    intent.putExtra("ssss", taoling);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.fan_relative_image:
                finish();
                break;
            // Reports code 1 and opens the share screen with the prices, commission, title, short
            // code and image list; these are null or empty until the detail and promotion replies
            // have arrived.
            case R.id.spxq_text17:
                initData6(1);
                Intent intent = new Intent(this, ShangpingShareActivity.class);
                intent.putExtra("str", finalPrice);
                intent.putExtra("str2", fieldPrice);
                intent.putExtra("str3", shareAmount);
                intent.putExtra("title", title);
                intent.putExtra("schema_url", taoling);
                Log.d("sszdwerrqewrrtfrreqerwq", "initView: " + url);
                intent.putExtra("list", (Serializable) list3);
                startActivity(intent);
                break;
            // Same as the other copy button but reports code 2.
            case R.id.spxq_text18:
                initData6(2);
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText("Label", taoling);
                cm.setPrimaryClip(clip);
                if (isAppInstalled(this, "com.taobao.taobao")) {
                    PackageManager packageManager2 = getPackageManager();
                    Intent intent2 = packageManager2.getLaunchIntentForPackage("com.taobao.taobao");
                    intent2.putExtra("ssss", taoling);
                    startActivity(intent2);
                } else {
                    Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.spxq_text19:
                Intent intent12 = new Intent(this, MainActivity.class);
                startActivity(intent12);
                break;
            // Sends the favorite toggle and reports code 4; the two requests run independently.
            case R.id.spxq_relative5:
                initData5();
                initData6(4);
                break;
            // Same as the other share button: reports code 1 and opens the share screen.
            case R.id.fan_relative_image2:
                initData6(1);
                Intent intent2 = new Intent(this, ShangpingShareActivity.class);
                intent2.putExtra("str", finalPrice);
                intent2.putExtra("str2", fieldPrice);
                intent2.putExtra("str3", shareAmount);
                intent2.putExtra("title", title);
                intent2.putExtra("schema_url", taoling);
                Log.d("sszdwerrqewrrtfrreqerwq", "initView: " + url);
                intent2.putExtra("list", (Serializable) list3);
                startActivity(intent2);
                break;

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * turned into false; any returned info means true.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows a bottom share dialog with two targets that send mobile_url as WeChat text, one to a
     * chat session and one to the timeline. When both uid and utoken are empty, either target
     * shows a toast and opens the login screen instead of sharing.
     */
    private void getDialog4() {
        //1.得到LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(this);
        //2.把XML文件转换为View
        final View view = inflater.inflate(R.layout.share_dialog, null);
        //3.将View添加到dialog里
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        LinearLayout imageView = view.findViewById(R.id.share_dialog_hy);
        LinearLayout imageView2 = view.findViewById(R.id.share_dialog_ot);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing proceeds if either uid or utoken is non-empty.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(TbSearchSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    final IWXAPI iwxapi = WXAPIFactory.createWXAPI(TbSearchSpxqActivity.this, "YOUR_WECHAT_APP_ID");
                    WXTextObject wXTextObject = new WXTextObject();
                    wXTextObject.text = mobile_url;
                    //分享文字
                    WXMediaMessage wXMediaMessage = new WXMediaMessage();
                    wXMediaMessage.mediaObject = wXTextObject;
                    wXMediaMessage.description = mobile_url;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = wXMediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneSession;//好友会话
                    iwxapi.sendReq(req);//分享
                }
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(TbSearchSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    final IWXAPI iwxapi = WXAPIFactory.createWXAPI(TbSearchSpxqActivity.this, "YOUR_WECHAT_APP_ID");
                    WXTextObject wXTextObject = new WXTextObject();
                    wXTextObject.text = mobile_url;
                    //分享文字
                    WXMediaMessage wXMediaMessage = new WXMediaMessage();
                    wXMediaMessage.mediaObject = wXTextObject;
                    wXMediaMessage.description = mobile_url;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = wXMediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
                    //scene为WXSceneTimeline，表示分享给朋友圈
                    iwxapi.sendReq(req);//分享
                }
            }
        });
        //得到当前窗口属性
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        //设置窗口的宽高
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and 128 dp tall, placed at the bottom of the screen.
        param.height = DensityUtil.dip2px(this, 128);
        window.setAttributes(param);
        //设置窗口的显示位置
        window.setGravity(Gravity.BOTTOM);
        // Dims the activity behind the dialog; the dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f; //背景灰化
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f; //背景正常
                getWindow().setAttributes(lp);
            }
        });
        //6.弹出dialog
        dialog.show();
    }

    /**
     * Posts datas to the handler as message 1 from a new thread.
     */
    private class RequestThread extends Thread {
        @Override
        public void run() {
            //实例化消息对象
            Message msg = new Message();
            //实例化bundle
            Bundle bundle = new Bundle();
            bundle.putSerializable("value", (Serializable) datas);
            msg.setData(bundle);
            msg.what = 1;
            handler.sendMessage(msg);

        }
    }

    /**
     * Posts datas2 to the handler as message 2.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            //实例化消息对象
            Message msg = new Message();
            //实例化bundle
            Bundle bundle = new Bundle();
            bundle.putSerializable("value", (Serializable) datas2);
            msg.setData(bundle);
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts text_datas to the handler as message 3, which starts the ticker.
     */
    private class RequestThread3 extends Thread {
        @Override
        public void run() {
            //实例化消息对象
            Message msg = new Message();
            //实例化bundle
            Bundle bundle = new Bundle();
            bundle.putSerializable("value", (Serializable) text_datas);
            msg.setData(bundle);
            msg.what = 3;
            handler.sendMessage(msg);
            Log.d("236d5d2dd21d21", "请求结果4444444444:" + text_datas.size());
        }
    }

    /**
     * Stops the ticker timer; without this its task would keep posting UI work after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
