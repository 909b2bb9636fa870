/*
 * Shows one product's detail page and the actions around it. onCreate reads the product id and the
 * saved uid/utoken, then starts three POST requests whose callbacks fill shared lists and fields.
 * Each successful parse starts a short thread that only posts a numbered Message to the handler.
 * The handler then binds the detail views (what 1), the recommendation list (what 2) or starts the
 * rotating notice strip (what 3). Click handlers report an action code through initData6, then
 * open the share screen, toggle the favorite, or hand mobile_url to an installed app. The share
 * and favorite clicks read fields that the detail response and the handler fill in (str, str2,
 * str3, str8, pic, mobile_url, lma).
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
import com.nb.level.zanbala.adapter.KaolaAdapter;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter3;
import com.nb.level.zanbala.adapter.SpxqImageAdapter;
import com.nb.level.zanbala.data.BannerTextData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.ImageData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.KLSPXQData;
import com.nb.level.zanbala.data.KaolaSearchlistData;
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

public class KLSpxqActivity extends AppCompatActivity {
    @BindView(R.id.spxq_loadinglayout)
    LoadingLayout spxqLoadinglayout;
    int number;
    /**
     * proportion, share_url, url and title come from the launching intent in initView. aDouble,
     * sjbl, jibie and is_favorite come from the detail response, as do tiele, quan, mallname and
     * pic, which the favorite request later sends. aDouble and sjbl hold ratios as text and are
     * parsed with Double.valueOf when the handler computes commissions.
     */
    String aDouble,sjbl, yjbl2,proportion,share_url,url,title,uid,jibie,is_favorite,pic,tiele,quan,mallname;
        @BindView(R.id.spxq_line)
    LinearLayout spxqLine;
    @BindView(R.id.banner_lunbo_image)
    RoundImageView bannerLunboImage;
    @BindView(R.id.banner_lunbo_text)
    TextView bannerLunboText;
    @BindView(R.id.spxq_text32)
    TextView spxqText10;
    @BindView(R.id.spxq_text36)
    TextView spxqText36;
    @BindView(R.id.fg_class_home_banner2)
    Banner fgClassHomeBanner;
    /**
     * Holds one JavaBean per item of the detail response: javabean34 is the current price, 35 the
     * market price, 29 the commission rate, 4 the activity label, 2 and 3 the commission start and
     * end, list3 the carousel images and list6 the detail images.
     */
    private List<JavaBean> datas = new ArrayList<>();
    /**
     * Receives what RequestThread posts under "value", which is datas, so handleMessage indexes
     * list and datas with the same i.
     */
    private List<JavaBean> list = new ArrayList<>();
    /**
     * Collects ImageData wrappers for every carousel URL and is passed as a Serializable extra to
     * the share screen. It is never cleared, so each what==1 message appends the URLs again.
     */
    private List<ImageData> list2 = new ArrayList<ImageData>();
    private List<JavaBean> datas2 = new ArrayList<>();
    /**
     * Holds the notice strip entries: javabean1 is the content, javabean2 the nickname and
     * javabean3 the avatar URL.
     */
    private List<JavaBean> text_datas = new ArrayList<>();
    /**
     * Keeps the carousel URL list of the last item bound in the handler, and getDialog5 shows it.
     * It stays empty until a what==1 message arrives.
     */
    private List<String> list6 = new ArrayList<>();
    String start_time, end_time;
    KaolaAdapter adapter;
    String short_url;
    SpxqImageAdapter imageAdapter;
    @BindView(R.id.spxq_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.spxq_cnxh_text2)
    RecyclerView spxqCnxhText2;
    @BindView(R.id.spxq2_text2)
    TextView spxqText2;
    @BindView(R.id.spxq2_text4)
    TextView spxqText4;
    @BindView(R.id.spxq2_text5)
    TextView spxqText5;
    @BindView(R.id.spxq_text31)
    TextView spxqText7;
    @BindView(R.id.spxq2_text6)
    TextView spxq2Text6;
    @BindView(R.id.spxq_text37)
    TextView spxqText37;
    @BindView(R.id.spxq_text20)
    ImageView imageView;
    String str8;
    String schema_url;
    String taoling;
    String utoken;
    /**
     * str and str2 both hold the current price and str3 holds the commission rate. All three stay
     * null until the handler processes what==1.
     */
    Double str,str2,str3;
    int id;
    String we_app_web_view_short_url;


    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * it is tied to that thread's looper, and messages from the RequestThread classes are handled
     * there. The codes are: 1 binds the detail item, 2 binds recommendations, 3 starts the notice
     * rotation, and 0 shows a failure toast.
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
                            // Each item rewrites the same views, so when the response has several
                            // items, the last item's values are the ones left visible.
                            for (int i=0;i<list.size();i++){
                                list6 = list.get(i).getList3();
                                // Style 1 and GlideImageLoader2 are applied, then start() restarts
                                // the carousel with this item's image URLs.
                                fgClassHomeBanner.setImages(list.get(i).getList3())
                                        .setBannerStyle(1)
                                        .setImageLoader(new GlideImageLoader2())
                                        .start();
                                // Wraps each carousel URL for the share screen; an item with two
                                // images adds two ImageData entries to list2.
                                for (int j=0;j<list.get(i).getList3().size();j++){
                                    ImageData imageData = new ImageData();
                                    imageData.setUrl(list.get(i).getList3().get(j));
                                    Log.d("dddldkdkdjdjndjd", "run: 3333333"+imageData.getUrl().toString());
                                    list2.add(imageData);
                                }
                                // A fresh adapter over this item's detail-image list replaces any
                                // earlier one on the second RecyclerView.
                                imageAdapter = new SpxqImageAdapter(list.get(i).getList6(), KLSpxqActivity.this);
                                spxqCnxhText2.setAdapter(imageAdapter);
                                imageAdapter.notifyDataSetChanged();
                                spxqText4.setText("￥" + datas.get(i).getJavabean35());

                                spxqText2.setText("" + datas.get(i).getJavabean34());
                                str = datas.get(i).getJavabean34();
                                spxqText5.setText(list.get(i).getJavabean1());
                                spxqText7.setText(datas.get(i).getJavabean4());
                                str2 =  datas.get(i).getJavabean34();
                                str3 =  datas.get(i).getJavabean29();
                                // The pattern "#####0.00" always gives two decimals and at least
                                // one integer digit. For example, price 99.9, rate 0.2 and aDouble
                                // "0.5" give 99.9*0.2*0.5 = 9.99, shown as "9.99". A result of
                                // 0.004 shows as "0.00".
                                DecimalFormat df=new DecimalFormat("#####0.00");
                                str8=df.format( str2 * str3 * Double.valueOf(aDouble));
                                spxq2Text6.setText("分享得佣金：￥" + str8);
                                // str9 uses the same price and rate but the upgrade ratio sjbl.
                                // With the numbers above and sjbl "0.8", it is 19.98*0.8 = 15.984,
                                // formatted as "15.98".
                                String str9 = df.format( str2 * str3 * Double.valueOf(sjbl));

                                // Only "1" switches to the filled favorite icon; any other value
                                // keeps the icon the layout starts with.
                                if (is_favorite.equalsIgnoreCase("1")){
                                    imageView.setImageResource(R.mipmap.sc_xz);
                                }

                                // The level decides which amount is offered. -1 and 1 show the
                                // upgrade amount str9, and -1 also hides the share-commission
                                // line. 0 shows str9 with a different prompt. 2 shows the
                                // own-purchase amount str8. Any other value leaves both texts
                                // untouched.
                                if (jibie.equalsIgnoreCase("-1")){
                                    spxqText37.setText("升级赞粉可得：");
                                    spxqText36.setText("￥"+str9);
                                    spxq2Text6.setVisibility(View.GONE);
                                }else if (jibie.equalsIgnoreCase("0")){
                                    spxqText37.setText("升级赞客可得：");
                                    spxqText36.setText("￥"+str9);
                                }else if (jibie.equalsIgnoreCase("1")){
                                    spxqText37.setText("升级赞粉可得：");
                                    spxqText36.setText("￥"+str9);
                                }else if (jibie.equalsIgnoreCase("2")){
                                    spxqText37.setText("自购可得：");
                                    spxqText36.setText("￥"+str8);
                                }

                                Log.d(" 3665522222", str2+ "/////" +  str3 + "///"+ aDouble);
                                Log.d(" 3665522222", start_time+ "/////" +  end_time + "///" );


                                // start_time and end_time are the fields last written in initData,
                                // that is, the last item's commission times. If start_time
                                // contains any of "-", ":", "/" or ".", it is shown as received. A
                                // bare digit string falls through to item i's own stored start and
                                // end instead. A value that StringUtil.isNull rejects leaves the
                                // validity text unchanged.
                                if (!StringUtil.isNull(start_time)) {
                                if (start_time.indexOf("-") != -1) {
                                    spxqText10.setText("使用期限："+start_time + "-" + end_time);
                                } else if (start_time.indexOf(":") != -1) {
                                    spxqText10.setText("使用期限："+start_time + "-" + end_time);
                                } else if (start_time.indexOf("/") != -1) {
                                    spxqText10.setText("使用期限："+start_time + "-" + end_time);
                                } else if (start_time.indexOf(".") != -1) {
                                    spxqText10.setText("使用期限："+start_time + "-" + end_time);
                                } else {
                                    String start_time2 = timeStamp2Date(datas.get(i).getJavabean2(), null);
                                    String end_time2 = timeStamp2Date(datas.get(i).getJavabean3(), null);
                                    spxqText10.setText("使用期限："+start_time2 + "-" + end_time2);
                                }

                              }

                            }

                        }
                    });
            } else if (msg.what == 2) {
                runOnUiThread(new Runnable() { //使用runOnUiThread实现在子线程中更新UI
                    @Override
                    public void run() {
                        // A new adapter is set each time. LoadingLayout switches to its empty
                        // state when datas2 has no rows and to content otherwise.
                        adapter = new KaolaAdapter(datas2, KLSpxqActivity.this);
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
                // startTextsAnimation cancels any running timer before starting a new one, so
                // repeated what==3 messages restart the rotation.
                if (!isDestroyed()) {
                    startTextsAnimation();
                }
            } else if (msg.what == 0) {
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };
    String mobile_url;
    long lma;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangping_xiangqing4);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);


        // These are read before any request is built, because all the requests send them. Without
        // a login they default to "", and a missing "pid" extra gives id -1, which is still sent
        // as goodsIds.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        id = getIntent().getIntExtra("pid", -1);

        // initView must run first: it gives both RecyclerViews their layout managers before the
        // handler sets adapters, and it reads title, which initData2 sends as item_title. The
        // three requests are then in flight together, and their callbacks may finish in any order.
        initView();
        initData();
        initData2();
        initData7();

    }

    private void initView() {
        // getStringExtra returns null for any extra the caller did not supply; number defaults to
        // 0.
        number = getIntent().getIntExtra("number", 0);
        proportion = getIntent().getStringExtra("proportion");
        share_url = getIntent().getStringExtra("share_url");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both lists have nested scrolling disabled, so they do not dispatch nested scroll events
        // of their own.
        recyclerView.setNestedScrollingEnabled(false);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        spxqCnxhText2.setLayoutManager(layoutManager2);
        spxqCnxhText2.setNestedScrollingEnabled(false);

        // 广告栏点击事件
        fgClassHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                getDialog5();
            }
        });
    }

    /**
     * Loads the product detail for id. If the response has no items, nothing is posted to the
     * handler, and the detail views keep their layout defaults.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoodsdetail");
        map.put("goodsIds", id);
        map.put("uid", uid);
        Log.d("sddffgghhjjjjj", "onSuccess: /////"+id);
        new OkHttpUtil(this).post4("https://api.shop.example/ajax/kaolaapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ddfffcxssszss", "" + data);
                Gson gson = new Gson();
                KLSPXQData spxq2Data = gson.fromJson(data, KLSPXQData.class);
                if (spxq2Data.getData() == null || spxq2Data.getData().size() == 0) {

                } else {
                    // These response-level values must be stored before RequestThread starts,
                    // because the handler reads aDouble, sjbl, jibie and is_favorite without
                    // checks.
                    aDouble = spxq2Data.getYongjinbili();
                    sjbl = spxq2Data.getShengjihouyongjinbili();
                    jibie =spxq2Data.getUserjibie();
                    is_favorite =spxq2Data.getIs_favorite();
                    mobile_url =spxq2Data.getLaqikaolaurl();
                    lma =spxq2Data.getLma();

                    // Scalar fields such as mallname, tiele, quan, start_time, end_time and
                    // schema_url are overwritten on each pass, so they end up holding the last
                    // item's values.
                    for (int i = 0; i < spxq2Data.getData().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                       mallname = spxq2Data.getData().get(i).getBaseInfo().getBrandName();
                        tiele = spxq2Data.getData().get(i).getBaseInfo().getGoodsTitle();
                        javaBean.setJavabean1(spxq2Data.getData().get(i).getBaseInfo().getGoodsTitle());
                        javaBean.setJavabean34(spxq2Data.getData().get(i).getPriceInfo().getCurrentPrice());
                        start_time = spxq2Data.getData().get(i).getCommissionInfo().getStartTime();
                        end_time =spxq2Data.getData().get(i).getCommissionInfo().getEndTime();
                        schema_url =spxq2Data.getData().get(i).getLinkInfo().getShortShareUrl();
                        javaBean.setJavabean5(spxq2Data.getData().get(i).getLinkInfo().getGoodsDetailUrl());
                        javaBean.setJavabean6(spxq2Data.getData().get(i).getLinkInfo().getGoodsPCUrl());
                        javaBean.setJavabean7(spxq2Data.getData().get(i).getLinkInfo().getMiniShareUrl());
                        javaBean.setJavabean8(spxq2Data.getData().get(i).getLinkInfo().getShareUrl());
                        javaBean.setJavabean9(spxq2Data.getData().get(i).getLinkInfo().getShortShareUrl());
                        quan=spxq2Data.getData().get(i).getActivityInfo().getActivityLable();
                        javaBean.setJavabean4(spxq2Data.getData().get(i).getActivityInfo().getActivityLable());
                        javaBean.setJavabean2(spxq2Data.getData().get(i).getCommissionInfo().getStartTime());
                        javaBean.setJavabean3(spxq2Data.getData().get(i).getCommissionInfo().getEndTime());
                        javaBean.setJavabean29(spxq2Data.getData().get(i).getCommissionInfo().getCommissionRate());
                        javaBean.setJavabean35(spxq2Data.getData().get(i).getPriceInfo().getMarketPrice());
                        javaBean.setList3(spxq2Data.getData().get(i).getBaseInfo().getImageList());
                        javaBean.setList6(spxq2Data.getData().get(i).getBaseInfo().getDetailImgList());
                        // The inner loop reads index 0 on every pass, so pic ends up as the first
                        // image of the last item that has images.
                        if (spxq2Data.getData().get(i).getBaseInfo().getImageList() != null && spxq2Data.getData().get(i).getBaseInfo().getImageList().size() != 0) {

                            for (int j = 0; j < spxq2Data.getData().get(i).getBaseInfo().getImageList().size(); j++) {
                                pic = spxq2Data.getData().get(i).getBaseInfo().getImageList().get(0);
                            }
                        }
                        datas.add(javaBean);

                    }

                    // The thread starts only after datas is fully built, so the handler sees every
                    // item.
                    new RequestThread().start();
                }


            }

            @Override
            public void onError(String msg) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Reports a user action for this product. The type values come from onViewClicked: 1 for
     * share, 2 and 3 for the two open-app buttons, 4 for favorite. The response is only logged.
     */
    private void initData6(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticeadd");
        map.put("proid", id);
        map.put("uid", uid);
        map.put("pt", 4);
        map.put("utoken", utoken);
        map.put("types", type);
        Log.d("sssss22343sxxxxx", "onSuccess: /////"+id+"////"+"https:"+type);
        new OkHttpUtil(this).post4("https://api.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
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


    /**
     * Fetches the notice entries shown in the rotating strip for this product.
     */
    private void initData7() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticelist");
        map.put("proid", id);
        map.put("pt", 4);
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post4("https://api.shop.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                BannerTextData bannerTextData = gson.fromJson(data, BannerTextData.class);
                // With no entries, no message is posted, the timer never starts and spxqLine keeps
                // its layout visibility.
                if (bannerTextData.getData().getList() == null || bannerTextData.getData().getList().size() == 0) {

                } else {
                    for (int i = 0; i < bannerTextData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(bannerTextData.getData().getList().get(i).getContent());
                        javaBean.setJavabean2(bannerTextData.getData().getList().get(i).getNicheng());
                        javaBean.setJavabean3(bannerTextData.getData().getList().get(i).getUserhead());
                        text_datas.add(javaBean);
                    }
                    new RequestThread3().start();
                    Log.d("236d5d2dd21d21", "请求结果333333333:" + text_datas.size());
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("236d5d2dd21d21", "onSuccess1111111111: " + msg);
            }
        });
    }


    Timer timer;

    int index = -1;

    /**
     * Shows one notice every 5000 ms. Any earlier timer is cancelled first, so only the newest
     * timer keeps posting.
     */
    private void startTextsAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The first delay is 0 and the period is 5000 ms. Because the schedule is fixed-rate, late
        // runs are made up in quick succession.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // index moves before the entry is shown and starts at -1. With three entries the
                // order is 0, 1, 2, 0 and so on; with one entry it is always 0.
                index += 1;
                if (index > text_datas.size() - 1) {
                    index = 0;
                    //如果index的值大于轮播数组的长度-1,就把index赋值为0
                }
                final int shown = index;
                // TimerTask runs on the Timer's own thread, so view changes are posted with
                // runOnUiThread. The runnable uses the index captured when it was posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spxqLine.setVisibility(View.VISIBLE);
                        // An empty avatar URL shows the default drawable; otherwise Glide loads
                        // the URL with that same drawable as a placeholder.
                        if (StringUtil.isNull(text_datas.get(shown).getJavabean3())){
                            bannerLunboImage.setImageResource(R.drawable.tx);
                        }else {
                            Glide.with(KLSpxqActivity.this).load(text_datas.get(shown).getJavabean3()).asBitmap()
                                    .placeholder(R.drawable.tx)
                                    .into(bannerLunboImage);
                        }
                        // The nickname is joined directly to the content with no separator.
                        bannerLunboText.setText(text_datas.get(shown).getJavabean2() + text_datas.get(shown).getJavabean1());
                        //给轮播文字赋值
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
                        //透明文字动画 从透明到不透明
                        alphaAnimation.setDuration(1000); //自定义动画时间
                        alphaAnimation.setFillAfter(true); //true停留在动画结束的帧，false停留在第一帧
                        // The set's timeline fades in over 0–1000 ms, holds, then fades out over
                        // 3000–4000 ms. The strip then stays faded until the next tick at 5000 ms.
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(alphaAnimation);
                        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1f, 0.0f);
                        //透明文字动画 从不透明到透明
                        alphaAnimation1.setDuration(1000); //自定义动画时间
                        alphaAnimation1.setStartOffset(3000); //自定义动画延迟开始时间
                        alphaAnimation1.setFillAfter(true); //true停留在动画结束的帧，false停留在第一帧
                        animationSet.addAnimation(alphaAnimation1);
                        animationSet.setFillAfter(true);
                        spxqLine.startAnimation(animationSet);


                        }
                });
            }
        }, 0, 5000);
    }

    /**
     * Treats seconds as Unix seconds in text form and returns "" for null, empty or "null".
     * Appending "000" turns seconds into milliseconds, so "12" becomes 12000 ms. The pattern
     * defaults to yyyy-MM-dd. A non-numeric value makes Long.valueOf throw NumberFormatException.
     */
    public String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * Requests recommendations matched on title, with a fixed pageIndex of 20.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getyourlike");
        map.put("pageIndex", 20);
        map.put("item_title", title);
        map.put("uid", uid);
        Log.d("2595222232325441", "onSuccess: "+uid+"/////"+ title);
        new OkHttpUtil(this).post4("https://api.shop.example/ajax/kaolaapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("fghhvvfddd", "onSuccess: " + data);
                Gson gson = new Gson();
                KaolaSearchlistData kaolaSearchlistData = gson.fromJson(data, KaolaSearchlistData.class);
                // The list-level ratio is copied into every row as javabean6, so the adapter can
                // read it per item.
                yjbl2 = kaolaSearchlistData.getYongjinbili();
                if (kaolaSearchlistData.getData().getDataList() == null || kaolaSearchlistData.getData().getDataList().size() == 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    for (int i = 0; i < kaolaSearchlistData.getData().getDataList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(kaolaSearchlistData.getData().getDataList().get(i).getActivityInfo().getActivityLable());

                        // Every image overwrites javabean2, so the row keeps the last image URL of
                        // its list.
                        for (int j=0;kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList() != null && j<kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList().size();j++){
                            javaBean.setJavabean2(kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList().get(j));
                        }
                        javaBean.setJavabean3(kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getGoodsTitle());
                        javaBean.setJavabean29(kaolaSearchlistData.getData().getDataList().get(i).getPriceInfo().getCurrentPrice());

                        javaBean.setJavabean39(kaolaSearchlistData.getData().getDataList().get(i).getCommissionInfo().getCommissionRate());

                        javaBean.setJavabean21(kaolaSearchlistData.getData().getDataList().get(i).getGoodsId());
                        javaBean.setJavabean6(yjbl2);

                        datas2.add(javaBean);
                    }

                    // The handler is notified only after datas2 is filled; an empty response or a
                    // failure notifies it too, so the list shows its empty state.
                    new RequestThread2().start();
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());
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
     * Toggles the favorite for this product; the server decides whether to add or remove it. Price
     * and yongjin send str2 and str3, which are null until the detail has been bound.
     */
    private void initData5() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "favoriteproduct");
        map.put("goodsid", id);
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 4);
        map.put("pic", pic);
        map.put("title", tiele);
        map.put("zhekou", "");
        map.put("price", str2);
        map.put("quan", quan);
        map.put("yongjin", str3);
        map.put("salesnum", "");
        map.put("mallname", mallname);
        Log.d("569515521121502", "onSuccess: " + title+ "/////"+id+"////"+"https:"+share_url);
        new OkHttpUtil(this).post4("https://api.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("16ss1s21s2s1s2s1", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                ErroData cgData = gson.fromJson(data, ErroData.class);
                // Only these two exact messages change the icon and show a toast; any other reply
                // is ignored.
                if(cgData.getMsg().equalsIgnoreCase("收藏成功")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageResource(R.mipmap.sc_xz);
                            MyToast.showToast("收藏成功");
                        }
                    });
                }else if(cgData.getMsg().equalsIgnoreCase("取消收藏成功")){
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

    @OnClick({R.id.fan_relative_image, R.id.fan_relative_image2,R.id.spxq_text19, R.id.spxq_text17,R.id.spxq_text18, R.id.spxq_relative5, R.id.spxq_text38,R.id.spxq_text30})
    public void onViewClicked(View view) {
        // ButterKnife routes every id listed in @OnClick to this switch.
        switch (view.getId()) {
            case R.id.fan_relative_image:  //返回
                finish();
                break;
            // Logs type 1 before opening the share screen. "str" and "str2" both carry the current
            // price, and "str3" carries the formatted commission text str8 rather than a number.
            case R.id.fan_relative_image2:  //分享
                initData6(1);
                Intent intent8 = new Intent(KLSpxqActivity.this, ShangpingShareActivity.class);
                intent8.putExtra("str", str);
                intent8.putExtra("str2", str2);
                intent8.putExtra("str3", str8);
                intent8.putExtra("title", title);
                intent8.putExtra("type","100");
                intent8.putExtra("schema_url",schema_url);
                intent8.putExtra("lma",lma);
                intent8.putExtra("list", (Serializable) list2);
                startActivity(intent8);
                break;
            // Both requests are sent together, with no ordering between the favorite toggle and
            // the action log.
            case R.id.spxq_relative5:  //收藏
                initData5();
                initData6(4);

                break;
            case R.id.spxq_text38:  //升级会员
                Intent intent5 = new Intent(KLSpxqActivity.this, ShengjiZhongxinActivity.class);
                startActivity(intent5);
                break;
            case R.id.spxq_text19:
                Intent intent = new Intent(KLSpxqActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.spxq_text17:  //分享
               initData6(1);
                Intent intent17 = new Intent(KLSpxqActivity.this, ShangpingShareActivity.class);
                intent17.putExtra("str", str);
                intent17.putExtra("str2", str2);
                intent17.putExtra("str3", str8);
                intent17.putExtra("title", title);
                intent17.putExtra("lma",lma);
                intent17.putExtra("type","100");
                intent17.putExtra("schema_url",schema_url);
                intent17.putExtra("list", (Serializable) list2);
                startActivity(intent17);
                break;
            // This case and spxq_text30 differ only in the action type they report (2 and 3).
            case R.id.spxq_text18:
                initData6(2);
                if (mobile_url == null) break;
                Log.d("ddffggggxxxcccvdc", "onViewClicked: "+mobile_url);
                // mobile_url is opened with ACTION_VIEW only when the package check passes;
                // otherwise a toast asks the user to install the app.
                if (isAppInstalled(KLSpxqActivity.this, "com.kaola")) {
                    Uri uri = Uri.parse(mobile_url);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                } else {
                    Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.spxq_text30:
                initData6(3);
                if (mobile_url == null) break;
                Log.d("ddffggggxxxcccvdc", "onViewClicked: "+mobile_url);
                if (isAppInstalled(KLSpxqActivity.this, "com.kaola")) {
                    Uri uri = Uri.parse(mobile_url);
                    Intent intent4 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent4);
                } else {
                    Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * This thread exists only to post what==3. The Bundle holds text_datas under "value", but the
     * what==3 branch does not read it.
     */
    private class RequestThread3 extends Thread {
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putSerializable("value", (Serializable) text_datas);
            msg.setData(data);
            msg.what = 3;
            handler.sendMessage(msg);


            Log.d("236d5d2dd21d21", "请求结果4444444444:" + text_datas.size());
        }
    }

    /**
     * Posts what==2 so the handler binds datas2 to the recommendation list.
     */
    private class RequestThread2 extends Thread {
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putSerializable("value", (Serializable) datas2);
            msg.setData(data);
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * Posts what==1 with datas under "value", which the handler reads back into list.
     */
    private class RequestThread extends Thread {
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putSerializable("value", (Serializable) datas);
            msg.setData(data);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that becomes
     * false. GET_ACTIVITIES only changes what the returned info contains.
     */
    private boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Builds a bottom share sheet, full width and 128 dp tall, whose two buttons send mobile_url
     * as plain text through the WeChat open SDK. The first button targets a chat session and the
     * second targets the timeline. The login screen opens only when both uid and utoken are empty.
     */
    private void getDialog4() {
        View view3 = LayoutInflater.from(KLSpxqActivity.this).inflate(R.layout.share_dialog, null);
        final Dialog dialog2 = new Dialog(KLSpxqActivity.this);
        dialog2.setContentView(view3);

        final LinearLayout tv5 = view3.findViewById(R.id.share_dialog_hy);
        final LinearLayout tv6 = view3.findViewById(R.id.share_dialog_ot);
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(KLSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(KLSpxqActivity.this, "WX_APP_ID");
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = mobile_url;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = mobile_url;
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // 调用api接口发送数据到微信
                    wxapi.sendReq(req);
                }

            }
        });
        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(KLSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(KLSpxqActivity.this, "WX_APP_ID");
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = mobile_url;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = mobile_url;
                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    // 调用api接口发送数据到微信
                    wxapi.sendReq(req);
                }
            }
        });
        // The dialog background is made transparent, and the activity window is dimmed to alpha
        // 0.6. The dismiss listener restores alpha 1, so closing the sheet by any route undoes the
        // dimming.
        Window window = dialog2.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dip2px(KLSpxqActivity.this, 128);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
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
     * Shows list6 full screen in a ViewPager, starting at its first page. It uses the same
     * dim-and-restore handling of the activity window as getDialog4.
     */
    private void getDialog5() {
        View view2 = LayoutInflater.from(KLSpxqActivity.this).inflate(R.layout.dialog_image_banner, null);
        final Dialog dialog5 = new Dialog(KLSpxqActivity.this, R.style.dialogMinWidth);
        dialog5.setContentView(view2);
        final ViewPager viewPager = view2.findViewById(R.id.two_fragment_banner2);

        final RecommendViewPagerAdapter3 viewPagerAdapter3 = new RecommendViewPagerAdapter3(this, list6);
        viewPager.setAdapter(viewPagerAdapter3);

        Window window = dialog5.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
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
     * Cancelling the timer stops its task from posting notice updates after the activity is
     * destroyed; the timer field itself is not cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

}
