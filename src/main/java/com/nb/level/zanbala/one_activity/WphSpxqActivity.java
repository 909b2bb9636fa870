/*
 * Shows the detail page for one product whose id arrives as the "pid" extra, using the saved "uid"
 * and "utoken" preferences. onCreate sends four independent POST requests: product detail, a list
 * of recommended products, a promotion deep link, and a feed of recent order notices. The detail,
 * recommendation and notice callbacks fill shared lists and then post a numbered message to the
 * main-thread handler (1, 2 and 3; 0 reports a detail failure), and that handler updates the
 * views. The promotion request only stores mobile_url, which the buy, share and message-sharing
 * actions read later. Click handlers log an event type through initData6, open the share screen,
 * open the external app, or toggle the favorite state.
 */
package com.nb.level.zanbala.one_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.nb.level.zanbala.adapter.WphAdapter;
import com.nb.level.zanbala.data.BannerTextData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.ImageData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WphListData;
import com.nb.level.zanbala.data.WphSpxqData;
import com.nb.level.zanbala.data.WphUrlData;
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
 * Much of the state lives in package-private fields that the network callbacks write and the
 * handler reads. What the page shows therefore depends on which responses have arrived by the time
 * each field is read.
 */
public class WphSpxqActivity extends AppCompatActivity {
    /**
     * One JavaBean per product entry in the detail response: Javabean1 is the name, 2 the VIP
     * price, 3 the commission, 4 the market price, 5 the store id, List3 the carousel image URLs
     * and List8 the detail image URLs.
     */
    private List<JavaBean> datas = new ArrayList<>();
    WphAdapter adapter;
    /**
     * Receives the list passed in message 1. The handler reads it at the same index i as datas, so
     * the two must stay the same length.
     */
    private List<JavaBean> list = new ArrayList<>();
    /**
     * Carousel images wrapped as ImageData and passed to the share screen as the "list" extra.
     * Message 1 only ever adds to it.
     */
    private List<ImageData> list2 = new ArrayList<>();
    @BindView(R.id.spxq_text20)
    ImageView imageView;
    @BindView(R.id.spxq_loadinglayout)
    LoadingLayout spxqLoadinglayout;
    String jibie;
    String mallname, yongjing, pic, tiele, zhekou, price;
    /**
     * Recommended products from initData2, shown by WphAdapter. Each entry stores the list-level
     * commission rate in Javabean4.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    /**
     * commissionRate and upgradedCommissionRate are numeric strings from the server. They are
     * multiplied by the commission to give the two earnings amounts. initData and initData2 both
     * assign upgradedCommissionRate, so the callback that finishes last decides its value.
     */
    String url, uid, utoken, share_url, commissionRate, upgradedCommissionRate, is_favorite;
    @BindView(R.id.fg_class_home_banner2)
    Banner fgClassHomeBanner;
    @BindView(R.id.spxq2_text5)
    TextView spxqText5;
    @BindView(R.id.spxq2_text4)
    TextView spxqText4;
    @BindView(R.id.spxq2_text6)
    TextView spxq2Text6;
    @BindView(R.id.spxq_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.spxq2_text2)
    TextView spxqText2;
    @BindView(R.id.spxq_text36)
    TextView spxqText36;
    @BindView(R.id.spxq_text37)
    TextView spxqText37;
    String title;
    String listCommissionRate;
    SpxqImageAdapter imageAdapter;
    @BindView(R.id.spxq_cnxh_text2)
    RecyclerView spxqCnxhText2;
    String start_time, end_time;
    /**
     * Copied from the detail response and passed unchanged to the share screen as the "lma" extra.
     */
    long lmaValue;
    String sales_tip;
    @BindView(R.id.banner_lunbo_image)
    RoundImageView bannerLunboImage;
    @BindView(R.id.banner_lunbo_text)
    TextView bannerLunboText;
    /**
     * vipPrice, discountedPrice and shareCommission are set in handler message 1. They stay null
     * until then, and the share intents pass them as they are at click time.
     */
    Double vipPrice;
    String shareCommission;
    Double discountedPrice;
    Timer timer;
    /**
     * An int field that defaults to 0. It is subtracted from vipPrice to get discountedPrice.
     */
    int number;
    int cid;
    /**
     * Notices from initData7: Javabean1 is the content, Javabean2 the nickname, Javabean3 the
     * avatar URL. The text carousel cycles through them.
     */
    private List<JavaBean> text_datas = new ArrayList<>();
    @BindView(R.id.spxq_line)
    LinearLayout spxqLine;
    String brand_name, brand_logo, mobile_url;
    String schema_url;
    /**
     * Carousel image URLs for the full-screen preview dialog. Message 1 replaces the reference
     * with the current item's List3.
     */
    private List<String> list6 = new ArrayList<>();
    String proportion, id,taoling;

    /**
     * The session values are read before the requests start, because every request body includes
     * uid. uid and utoken fall back to "" when nothing is saved. The four requests run
     * independently, so their callbacks can arrive in any order.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangping_xiangqing5);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        uid = DefaultShared.getStringValue(WphSpxqActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(WphSpxqActivity.this, "utoken", "");
        id = getIntent().getStringExtra("pid");

        initView();
        initData();
        initData2();
        initData4();
        initData7();
    }

    /**
     * Both lists stack items vertically. Nested scrolling is turned off so each list passes
     * scrolling to its parent instead of scrolling by itself.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        spxqCnxhText2.setLayoutManager(manager2);
        spxqCnxhText2.setNestedScrollingEnabled(false);

        //banner图
        fgClassHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping any banner page opens the same full-screen preview of list6, whatever
                // the position.
                getDialog5();
            }
        });
    }

    /**
     * Fetches the product detail. Scalar rate and level fields are stored directly. Each entry in
     * data becomes a JavaBean in datas, and its name, store, price, discount and brand fields
     * overwrite the shared strings, so the last entry's values remain. A non-empty result is
     * passed to the main thread as message 1. An empty result does nothing, and a failure sends
     * message 0, the "request failed" toast.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoodsdetail");
        map.put("ap", 1);
        map.put("goodsIds", id);
        map.put("uid", uid);
        Log.d("DDFGHJJUUY", "onSuccess: " + "/////" + id);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/wphapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("2595222232325441", data + "");
                Gson gson = new Gson();
                WphSpxqData spxq2Data = gson.fromJson(data, WphSpxqData.class);

                commissionRate = spxq2Data.getYongjinbili();
                upgradedCommissionRate = spxq2Data.getShengjihouyongjinbili();
                jibie = spxq2Data.getUserjibie();
                is_favorite = spxq2Data.getIs_favorite();
                lmaValue = spxq2Data.getLma();


                if (spxq2Data.getData() != null && spxq2Data.getData().size() != 0) {
                    for (int i = 0; i < spxq2Data.getData().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        tiele = spxq2Data.getData().get(i).getGoodsName();
                        mallname = spxq2Data.getData().get(i).getStoreInfo().getStoreName();
                        yongjing = spxq2Data.getData().get(i).getCommission();
                        price = spxq2Data.getData().get(i).getMarketPrice();
                        zhekou = spxq2Data.getData().get(i).getDiscount();
                        brand_name = spxq2Data.getData().get(i).getBrandName();
                        brand_logo = spxq2Data.getData().get(i).getBrandLogoFull();
                        sales_tip = spxq2Data.getData().get(i).getBrandStoreSn();
                        cid = spxq2Data.getData().get(i).getBrandId();
                        javaBean.setJavabean1(spxq2Data.getData().get(i).getGoodsName());//标题
                        javaBean.setJavabean2(spxq2Data.getData().get(i).getVipPrice());//优惠后价
                        javaBean.setJavabean3(spxq2Data.getData().get(i).getCommission());
                        javaBean.setJavabean4(spxq2Data.getData().get(i).getMarketPrice());
                        javaBean.setJavabean5(spxq2Data.getData().get(i).getStoreInfo().getStoreId());
                        javaBean.setList3(spxq2Data.getData().get(i).getGoodsCarouselPictures());
                        javaBean.setList8(spxq2Data.getData().get(i).getGoodsDetailPictures());
                        datas.add(javaBean);
                    }
                    RequestThread requestThread = new RequestThread();
                    requestThread.start();

                }
            }

            @Override
            public void onError(String msg) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    //埋点
    private void initData6(int type) {
        // Logs a user action for this product; type is 1 for a share, 2 for opening the external
        // app, 4 for a favorite toggle. The response is only written to the log, so a failure here
        // never affects the page.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticeadd");
        map.put("proid", id);
        map.put("uid", uid);
        map.put("pt", 5);
        map.put("utoken", utoken);
        map.put("types", type);
        Log.d("sssss22343sxxxxx", "onSuccess: " + "/////" + id + "////" + "https:" + type);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess3333333333333: " + data);

            }

            @Override
            public void onError(String msg) {
                Log.d("569515521121502", "onSuccess1111111111: " + msg);
            }
        });
    }

    //订单掉接口
    private void initData7() {
        // Fetches recent order notices for this product. Only a non-empty list starts the text
        // carousel (message 3). An empty list or a failure leaves spxqLine untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticelist");
        map.put("proid", id);
        map.put("pt", 5);
        map.put("uid", uid);
        map.put("utoken", utoken);

        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                BannerTextData bannerTextData = gson.fromJson(data, BannerTextData.class);

                if (bannerTextData.getData().getList() != null && bannerTextData.getData().getList().size() != 0) {
                    for (int i = 0; i < bannerTextData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(bannerTextData.getData().getList().get(i).getContent());
                        javaBean.setJavabean2(bannerTextData.getData().getList().get(i).getNicheng());
                        javaBean.setJavabean3(bannerTextData.getData().getList().get(i).getUserhead());

                        text_datas.add(javaBean);
                    }
                    RequestThread3 requestThread = new RequestThread3();
                    requestThread.start();

                    Log.d("236d5d2dd21d21", "请求结果333333333:" + text_datas.size());
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("236d5d2dd21d21", "onSuccess1111111111: " + msg);
            }
        });
    }


    //订单滚动效果
    int index = -1;

    /**
     * 文字轮播内容切换
     */
    private void startTextsAnimation() {
        // Any earlier timer is cancelled first, so repeated calls never leave two timers updating
        // the same views. The timer thread advances the shared index and wraps it. With three
        // notices, index runs -1, 0, 1, 2, 0, … and the current value is copied into shown before
        // the view work is handed to the UI thread. Because message 3 is only sent after at least
        // one notice was added, text_datas is never empty here.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                index++;
                if (index > text_datas.size() - 1) {
                    index = 0;
                }
                final int shown = index;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spxqLine.setVisibility(View.VISIBLE);

                        // An empty avatar URL falls back to the built-in default image instead of
                        // an empty load.
                        if (StringUtil.isNull(text_datas.get(shown).getJavabean3())) {
                            bannerLunboImage.setImageResource(R.drawable.tx);
                        } else {
                            Glide.with(WphSpxqActivity.this).load(text_datas.get(shown).getJavabean3()).asBitmap().//强制Glide返回一个Bitmap对象
                                    placeholder(R.drawable.tx).into(bannerLunboImage);
                        }
                        bannerLunboText.setText(text_datas.get(shown).getJavabean2() + text_datas.get(shown).getJavabean1());

                        // Each 5-second tick fades the line in from 0.1 to 1.0 over one second. A
                        // second fade to 0.0 starts 3 seconds after the tick and lasts one second,
                        // so the line is hidden for the last second before the next notice.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                        alphaAnimation.setDuration(1000);
                        alphaAnimation.setFillAfter(true);//结束时停在动画结束时的状态

                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(alphaAnimation);

                        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation1.setDuration(1000);
                        alphaAnimation1.setStartOffset(3000);
                        alphaAnimation1.setFillAfter(true);
                        animationSet.addAnimation(alphaAnimation1);

                        animationSet.setFillAfter(true);

                        spxqLine.startAnimation(animationSet);

                    }
                });
            }
        }, 0, 5000);//0秒后执行，每隔5秒执行一次
    }


    //时间转换

    public String timeStamp2Date(String seconds, String format) {
        // Empty, null or literal "null" input returns "". A missing format uses a year-month-day
        // pattern.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" turns a seconds timestamp into milliseconds: "1500" becomes 1500000 ms.
        // Input that is not a number makes Long.valueOf throw NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }


    /**
     * Fetches the first page of up to 20 recommended products. A non-empty result, an empty result
     * and a failure all end in message 2, so the list area always leaves its loading state,
     * showing either content or the empty view.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getyourlike");
        map.put("ap", 1);
        map.put("goodsIds", id);
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        map.put("uid", uid);
        Log.d("2595222232325441", "onSuccess: " + uid + "/////" + id);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/wphapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("fghhvvfddd", "onSuccess: " + data);
                Gson gson = new Gson();
                WphListData wphListData = gson.fromJson(data, WphListData.class);
                listCommissionRate = wphListData.getYongjinbili();
                upgradedCommissionRate =wphListData.getShengjihouyongjinbili();

                if (wphListData.getData().getGoodsInfoList() != null && wphListData.getData().getGoodsInfoList().size() != 0) {
                    for (int i = 0; i < wphListData.getData().getGoodsInfoList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(wphListData.getData().getGoodsInfoList().get(i).getGoodsId());
                        javaBean.setJavabean2(wphListData.getData().getGoodsInfoList().get(i).getGoodsThumbUrl());
                        javaBean.setJavabean3(wphListData.getData().getGoodsInfoList().get(i).getGoodsName());
                        javaBean.setJavabean6(wphListData.getData().getGoodsInfoList().get(i).getVipPrice());
                        javaBean.setJavabean7(wphListData.getData().getGoodsInfoList().get(i).getCommission());
                        javaBean.setJavabean8(wphListData.getData().getGoodsInfoList().get(i).getMarketPrice());
                        javaBean.setJavabean4(listCommissionRate);

                        datas2.add(javaBean);
                    }
                    RequestThread2 requestThread = new RequestThread2();
                    requestThread.start();
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());
                } else {
                    handler.sendEmptyMessage(2);
                }

            }

            @Override
            public void onError(String msg) {
                Log.d("fghhvvfddd", "onSuccess: " + msg);
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Fetches the promotion links for this product and keeps the deep link of the last entry in
     * mobile_url. If the request fails or the list is empty, mobile_url stays null, and the buy
     * button then shows the "request failed" toast.
     */
    private void initData4() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoodspromurl");
        map.put("goodsIds", id);
        map.put("uid", uid);
        map.put("ap", 1);
        Log.d("569515521121502", "onSuccess: " + title + "/////" + id + "////" + "https:" + share_url);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/wphapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sksks25s5s5dddk", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                WphUrlData wphUrlData = gson.fromJson(data, WphUrlData.class);
                if (wphUrlData.getData().getUrlInfoList() != null && wphUrlData.getData().getUrlInfoList().size() != 0) {
                    for (int i = 0; i < wphUrlData.getData().getUrlInfoList().size(); i++) {
                        mobile_url = wphUrlData.getData().getUrlInfoList().get(i).getDeeplinkUrl();
                    }
                }

            }

            @Override
            public void onError(String msg) {
                Log.d("569515521121502", "onSuccess1111111111: " + msg);
            }
        });
    }

    //收藏接口
    private void initData5() {
        // Toggles the favorite on the server, sending the name, first carousel image, discount,
        // price, commission and store name held in fields. These are null until the detail
        // response has been handled. Only the two exact server messages for favorited and
        // unfavorited change the icon and show a toast; any other message is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "favoriteproduct");
        map.put("goodsid", id);
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 5);
        map.put("pic", pic);
        map.put("title", tiele);
        map.put("zhekou", zhekou);
        map.put("price", price);
        map.put("quan", "");
        map.put("yongjin", yongjing);
        map.put("salesnum", "");
        map.put("mallname", mallname);
        Log.d("569515521121502", "onSuccess: " + title + "/////" + id + "////" + "https:" + share_url);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("16ss1s21s2s1s2s1", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                ErroData cgData = gson.fromJson(data, ErroData.class);
                if (cgData.getMsg().equalsIgnoreCase("收藏成功")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageResource(R.mipmap.sc_xz);
                            MyToast.showToast("收藏成功");
                        }
                    });

                } else if (cgData.getMsg().equalsIgnoreCase("取消收藏成功")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageResource(R.mipmap.sc_wxz);
                            MyToast.showToast("您已取消收藏");
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("569515521121502", "onSuccess1111111111: " + msg);
            }
        });
    }

    /**
     * Both share entries (spxq_text17 and fan_relative_image2) build the same share intent with
     * type "100". The extras carry whatever prices, link and images have loaded by the time of the
     * tap.
     */
    @OnClick({R.id.spxq_text17, R.id.spxq_text18, R.id.spxq_text19, R.id.spxq_text38, R.id.fan_relative_image2, R.id.spxq_relative5, R.id.fan_relative_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.spxq_text17:
                initData6(1);
                Intent intent17 = new Intent(this, ShangpingShareActivity.class);
                intent17.putExtra("str", vipPrice);
                intent17.putExtra("str2", discountedPrice);
                intent17.putExtra("str3", shareCommission);
                intent17.putExtra("title", tiele);
                intent17.putExtra("lma", lmaValue);
                intent17.putExtra("type", "100");
                intent17.putExtra("schema_url", mobile_url);
                intent17.putExtra("list", (Serializable) list2);
                startActivity(intent17);
                break;
            case R.id.spxq_text18:
                initData6(2);
                // The deep link is opened only when the target package is installed and mobile_url
                // is non-empty. Otherwise a toast explains why, and nothing is launched.
                boolean installed = isAppInstalled(this, "com.achievo.vipshop");
                if (installed) {
                    if (StringUtil.isNull(mobile_url)) {
                        Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
                        break;
                    }
                    Uri uri = Uri.parse(mobile_url);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG);
                    toast.show();
                }

                break;
            case R.id.spxq_text19:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.spxq_text38:
                Intent intent5 = new Intent(this, ShengjiZhongxinActivity.class);
                startActivity(intent5);
                break;
            // The favorite toggle and the type-4 event log are two separate requests, so either
            // can succeed while the other fails.
            case R.id.spxq_relative5:
                initData5();
                initData6(4);
                break;
            case R.id.fan_relative_image2:
                initData6(1);
                Intent intent8 = new Intent(this, ShangpingShareActivity.class);
                intent8.putExtra("type", "100");
                intent8.putExtra("str", vipPrice);
                intent8.putExtra("str2", discountedPrice);
                intent8.putExtra("str3", shareCommission);
                intent8.putExtra("title", tiele);
                intent8.putExtra("schema_url", mobile_url);
                intent8.putExtra("lma", lmaValue);
                intent8.putExtra("list", (Serializable) list2);
                startActivity(intent8);
                break;
            case R.id.fan_relative_image:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which becomes false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    //dialog选择好友
    private void getDialog4() {
        // Bottom sheet, 128 dp tall, for sending mobile_url as a text message through the WeChat
        // SDK, either to a chat or to the timeline. A user counts as logged out only when both uid
        // and utoken are empty, and is then sent to the login screen instead.
        View view3 = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        final Dialog dialog2 = new Dialog(this);
        dialog2.setContentView(view3);

        LinearLayout linearLayout = view3.findViewById(R.id.share_dialog_hy);
        LinearLayout linearLayout2 = view3.findViewById(R.id.share_dialog_ot);

        //点击分享好友
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(WphSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(WphSpxqActivity.this, "YOUR_WECHAT_APP_ID");
                    WXTextObject wxTextObject = new WXTextObject();
                    wxTextObject.text = mobile_url;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = wxTextObject;
                    msg.description = mobile_url;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxapi.sendReq(req);
                }

            }


        });
        //点击分享朋友圈
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(WphSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(WphSpxqActivity.this, "YOUR_WECHAT_APP_ID");
                    WXTextObject wxTextObject = new WXTextObject();
                    wxTextObject.text = mobile_url;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = wxTextObject;
                    msg.description = mobile_url;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                    wxapi.sendReq(req);
                }
            }
        });

        // The dialog window gets a fully transparent background, stretches to full width and sits
        // at the bottom of the screen.
        Window window = dialog2.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.dip2px(this, 128);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        //背景变暗
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.alpha = 0.6f;
        getWindow().setAttributes(lp1);
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog2.show();
    }

    /**
     * Full-screen pager over list6 with a transparent background. It dims the page the same way as
     * the share dialog and restores it on dismiss. If the detail has not loaded, list6 is still
     * the initial empty list.
     */
    private void getDialog5() {
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_image_banner, null);
        final Dialog dialog5 = new Dialog(this, R.style.dialogMinWidth);
        dialog5.setContentView(view2);

        ViewPager viewPager = view2.findViewById(R.id.two_fragment_banner2);
        RecommendViewPagerAdapter3 viewPagerAdapter3 = new RecommendViewPagerAdapter3(WphSpxqActivity.this, list6);
        viewPager.setAdapter(viewPagerAdapter3);

        Window window = dialog5.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        //背景变暗
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.alpha = 0.6f;
        getWindow().setAttributes(lp1);
        dialog5.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog5.show();
    }

    /**
     * Cancelling the timer stops new carousel ticks after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Created while the activity is being constructed on the main thread, so every message is
     * handled there. The codes are: 0 for a failed detail request, 1 for detail loaded, 2 for the
     * recommendation list ready (possibly empty), and 3 for notices ready.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                Bundle data = msg.getData();
                list = (List<JavaBean>) data.getSerializable("value");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Every detail entry rebuilds the banner, the detail images and the price
                        // texts, so with several entries the last one's values stay on screen.
                        // Prices come from datas at the same index i.
                        for (int i = 0; i < list.size(); i++) {
                            list6 = list.get(i).getList3();

                            fgClassHomeBanner.setImages(list.get(i).getList3()).setBannerStyle(1).
                                    setImageLoader(new GlideImageLoader2()).start();

                            if (list.get(i).getList3() != null && list.get(i).getList3().size() != 0) {
                                // pic, sent with the favorite request, is the first carousel image
                                // of the last entry that has images.
                                pic = list.get(i).getList3().get(0);
                            }

                            for (int j = 0; list.get(i).getList3() != null && j < list.get(i).getList3().size(); j++) {
                                ImageData imageData = new ImageData();
                                imageData.setUrl(list.get(i).getList3().get(j));
                                Log.d("dddldkdkdjdjndjd", "run: 3333333" + imageData.getUrl().toString());
                                list2.add(imageData);
                            }

                            imageAdapter = new SpxqImageAdapter(list.get(i).getList8(), WphSpxqActivity.this);
                            spxqCnxhText2.setAdapter(imageAdapter);
                            imageAdapter.notifyDataSetChanged();
                            spxqText4.setText("￥" + datas.get(i).getJavabean2());
                            spxqText5.setText(list.get(i).getJavabean1());

                            Double vipPrice1 = Double.valueOf(datas.get(i).getJavabean2());//优惠后价
                            Double commission1 = Double.valueOf(datas.get(i).getJavabean3());

                            Log.d("jdsddhdgdgdgdg", "run: " + commission1);


                            vipPrice = Double.valueOf(datas.get(i).getJavabean2());
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            // With number at its default of 0, a VIP price of 59.9 gives
                            // discountedPrice 59.9 and the text "59.90"; the pattern always keeps
                            // two decimals.
                            discountedPrice = (vipPrice - number);
                            spxqText2.setText(df.format(vipPrice - number));
                            // The commission is multiplied by the user's rate: commission 10 and
                            // rate "0.5" give "5.00". The upgrade amount uses
                            // upgradedCommissionRate the same way.
                            shareCommission = df.format(commission1 * Double.valueOf(commissionRate));
                            spxq2Text6.setText("分享得佣金：￥" + shareCommission);

                            String upgradeEarning = df.format(commission1 * Double.valueOf(upgradedCommissionRate));

                            if (is_favorite.equalsIgnoreCase("1")) {
                                imageView.setImageResource(R.mipmap.sc_xz);
                            }
                            // The user level selects the label. -1 and 1 show the first upgrade
                            // label with the upgrade amount, and -1 also hides the
                            // share-commission line. 0 shows the second upgrade label, and 2 shows
                            // the self-purchase label with shareCommission. Any other value leaves
                            // the labels unchanged.
                            if (jibie.equalsIgnoreCase("-1")) {
                                spxqText37.setText("升级赞粉可得：");
                                spxqText36.setText("￥" + upgradeEarning);
                                spxq2Text6.setVisibility(View.GONE);
                            } else if (jibie.equalsIgnoreCase("0")) {
                                spxqText37.setText("升级赞客可得：");
                                spxqText36.setText("￥" + upgradeEarning);
                            } else if (jibie.equalsIgnoreCase("1")) {
                                spxqText37.setText("升级赞粉可得：");
                                spxqText36.setText("￥" + upgradeEarning);
                            } else if (jibie.equalsIgnoreCase("2")) {
                                spxqText37.setText("自购可得：");
                                spxqText36.setText("￥" + shareCommission);
                            }
                            Log.d(" 3665522222", vipPrice1 + "/////" + commission1 + "///" + commissionRate);
                            spxq2Text6.setText("分享得佣金：￥" + shareCommission);

                            Log.d(" 3665522222", start_time + "/////" + end_time + "///");

                        }
                    }
                });
            } else if (msg.what == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new WphAdapter(datas2, WphSpxqActivity.this);
                        recyclerView.setAdapter(adapter);
                        if (datas2.size() == 0) {
                            spxqLoadinglayout.showEmpty();
                        } else {
                            spxqLoadinglayout.showContent();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            else if (msg.what == 3) {
                // A notice response that arrives after the screen is destroyed must not start a
                // new timer. onDestroy has already run, so nothing else would cancel it.
                if (!isDestroyed()) {
                    startTextsAnimation();
                }
            }
            else if (msg.what == 0) {
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Runs once on a new thread. It wraps datas in a Bundle under "value" and posts message 1, so
     * the detail views are then updated on the main thread.
     */
    private class RequestThread extends Thread {
        @Override
        public void run() {
            Message msg = new Message();//创建一个Message对象
            Bundle data = new Bundle();//创建一个Bundle对象
            data.putSerializable("value", (Serializable) datas);//在Bundle中存储列表
            msg.setData(data);//把该Bundle对象传给Message
            msg.what = 1;//给Message添加上一个标记
            handler.sendMessage(msg);//发送消息
        }
    }

    /**
     * Same hand-off for the recommendations as message 2. The handler reads datas2 directly and
     * ignores the bundled value.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            Message msg = new Message();//创建一个Message对象
            Bundle data = new Bundle();//创建一个Bundle对象
            data.putSerializable("value", (Serializable) datas2);//在Bundle中存储列表
            msg.setData(data);//把该Bundle对象传给Message
            msg.what = 2;//给Message添加上一个标记
            handler.sendMessage(msg);//发送消息

        }
    }

    /**
     * Same hand-off for the notices as message 3. The handler only starts the carousel, which
     * reads text_datas itself.
     */
    private class RequestThread3 extends Thread {
        @Override
        public void run() {
            Message msg = new Message();//创建一个Message对象
            Bundle data = new Bundle();//创建一个Bundle对象
            data.putSerializable("value", (Serializable) text_datas);//在Bundle中存储列表
            msg.setData(data);//把该Bundle对象传给Message
            msg.what = 3;//给Message添加上一个标记
            handler.sendMessage(msg);//发送消息

            Log.d("236d5d2dd21d21", "请求结果4444444444:" + text_datas.size());
        }
    }
}
