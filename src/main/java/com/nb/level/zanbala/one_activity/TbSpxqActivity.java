/*
 * Shows a product detail page for a Taobao item whose id arrives as the "pid" intent extra.
 * onCreate reads the login values from shared preferences and the intent extras, then starts four
 * independent POST requests: item details, recommended items, the promotion link and a scrolling
 * notice list. Each callback fills list fields and passes them to the field handler, either
 * directly or through a small thread that wraps a list in a Bundle, and message codes 0 to 3
 * select the UI update. Prices and commissions combine the coupon amount and percentage from the
 * intent with rates from the detail response, and the click handler uses the promotion results to
 * share, copy and open the Taobao app. A Timer rotates the notice strip and is cancelled in
 * onDestroy.
 */
package com.nb.level.zanbala.one_activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class TbSpxqActivity extends AppCompatActivity {
    /**
     * Every BindView field is filled by ButterKnife.bind in onCreate, so none of these views can
     * be touched before setContentView and bind have run.
     */
    @BindView(R.id.fg_class_home_banner2)
    Banner fgClassHomeBanner;
    @BindView(R.id.spxq_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.spxq_loadinglayout)
    LoadingLayout spxqLoadinglayout;
    @BindView(R.id.spxq_text20)
    ImageView imageView;
    @BindView(R.id.spxq2_text2)
    TextView spxqText2;
    @BindView(R.id.spxq2_text4)
    TextView spxqText4;
    @BindView(R.id.spxq2_text5)
    TextView spxqText5;
    @BindView(R.id.spxq_cnxh_text2)
    RecyclerView spxqCnxhText2;
    @BindView(R.id.spxq_text31)
    TextView spxqText7;
    @BindView(R.id.spxq_text32)
    TextView spxqText10;
    @BindView(R.id.spxq_text37)
    TextView spxqText37;
    @BindView(R.id.spxq_text36)
    TextView spxqText36;
    String share_url;
    TaobaoAdapter adapter;
    SpxqImageAdapter imageAdapter;
    /**
     * Items parsed from the detail response; RequestThread posts this list as message 1, and the
     * handler reads prices from it by the same index it uses for list.
     */
    private List<JavaBean> datas = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    private List<JavaBean> list2 = new ArrayList<>();
    /**
     * ImageData wrappers around the banner images. They are appended each time message 1 is
     * handled and passed to ShangpingShareActivity as the "list" extra.
     */
    private List<ImageData> list3 = new ArrayList<>();
    /**
     * Main picture URL of each detail item. It is used as the banner and pager source when an item
     * has no small images.
     */
    private List<String> list4 = new ArrayList<>();
    /**
     * The image list last given to the banner. getDialog5 shows it in a full-screen pager, so it
     * stays empty until message 1 has been handled.
     */
    private List<String> list6 = new ArrayList<>();
    /**
     * Entries for the rotating notice strip: javabean1 holds the content, javabean2 the nickname
     * and javabean3 the avatar URL.
     */
    private List<JavaBean> text_datas = new ArrayList<>();

    /**
     * Commission rates arrive as strings, from the detail request (commissionRate,
     * upgradeCommissionRate) and from the recommendation request (the List variants). They are
     * parsed with Double.valueOf only when the handler computes amounts.
     */
    String commissionRate;
    String commissionRateList;
    String upgradeCommissionRate;
    String upgradeCommissionRateList;
    /**
     * User level from the detail response; the handler compares it with "-1", "0", "1" and "2" to
     * choose the commission label and amount.
     */
    String jibie;
    String uid;
    /**
     * Item id taken from the "pid" extra, -1 when absent. Depending on the request it is sent as
     * num_iids, item_id, proid or goodsid.
     */
    Long id;
    String utoken;
    String mallname;
    String price;
    int salesnum;
    /**
     * Favorite flag from the detail response; "1" selects the filled favorite icon.
     */
    String is_favorite;
    /**
     * Title, picture, price, shop nick and sales of the detail item. They are captured in initData
     * and sent again by initData5 when the user toggles the favorite.
     */
    String tiele;
    String pic;
    String url;
    String start_time;
    String end_time;
    String title;
    @BindView(R.id.spxq_line)
    LinearLayout spxqLine;
    @BindView(R.id.banner_lunbo_text)
    TextView bannerLunboText;
    @BindView(R.id.banner_lunbo_image)
    RoundImageView bannerLunboImage;
    /**
     * Coupon amount from the intent; it is subtracted from the item price to get finalPrice.
     */
    int number;
    String shareCommission;
    boolean type = false;
    /**
     * Value from the detail response, forwarded to the share screen as the "lma" extra.
     */
    Long lmaId;
    @BindView(R.id.spxq2_text6)
    TextView spxq2Text6;

    private List<JavaBean> datas2 = new ArrayList<>();

    /**
     * Commission percentage from the intent, -1 when absent; the handler divides it by 100 to get
     * proportionRatio.
     */
    Double proportion;
    Double originalPrice;
    Double proportionRatio;
    Double finalPrice;
    /**
     * Promotion text from initData4. It is sent as WeChat text in getDialog4 and stays null if
     * that request is skipped or fails.
     */
    String mobile_url;
    List<String> list5=new ArrayList<>();
    /**
     * Short password from initData4. It is copied to the clipboard and passed as "schema_url"; it
     * stays null until that response arrives.
     */
    String taoling;
    RecommendViewPagerAdapter3 viewPagerAdapter3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tb_spxq_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(TbSpxqActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(TbSpxqActivity.this, "utoken", "");
       // The id must be set before the requests below, because every one of them sends it.
       id = getIntent().getLongExtra("pid",-1);
        // initView runs first because it reads the url and title that initData4 checks, and the
        // number and proportion that the handler later uses. The four requests that follow are not
        // chained, so their responses can arrive in any order.
        initView();
        initData();
        initData2();
        initData4();
        initData7();


    }

    /**
     * Reads the remaining intent extras and sets up both lists and the banner click; it sends no
     * requests.
     */
    private void initView() {
        number = getIntent().getIntExtra("number", 0);
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        proportion = getIntent().getDoubleExtra("proportion", -1);
        // The coupon label is built from the integer amount; for example, number 20 shows "￥20"
        // followed by the fixed suffix.
        spxqText7.setText("￥"+number+"元优惠券");
        share_url = getIntent().getStringExtra("share_url");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parent and moves with the page.
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        spxqCnxhText2.setLayoutManager(layoutManager2);
        spxqCnxhText2.setNestedScrollingEnabled(false);
        spxqCnxhText2.setFocusable(false);
        // Any banner position opens the same full-screen image dialog; the position is ignored.
        fgClassHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                getDialog5();
            }
        });
    }

    /**
     * Requests the item details. When the response holds at least one item, it stores the rates,
     * level, favorite flag and lma value, builds one JavaBean per item and starts RequestThread,
     * which posts message 1.
     */
    private void initData() {
        Map<String, Object> map = new HashMap();
        map.put("act", "Getgoodsdetail");
        map.put("ap", 1);
        map.put("num_iids", id);
        map.put("uid", uid);
        Log.d("2595222232325441", "onSuccess: "+"/////"+id);
        new OkHttpUtil(this).post4("https://www.shop.example/ajax/tbapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("2595222232325441", "" + data);
                Gson gson = new Gson();
                TbSpxqData spxq2Data = gson.fromJson(data, TbSpxqData.class);
                // When data is null or the item list is empty, nothing is posted, so the price
                // area stays unfilled and no error toast appears.
                if (spxq2Data.getData() != null && spxq2Data.getData().getResults().getN_tbk_item() != null&&spxq2Data.getData().getResults().getN_tbk_item().size()!=0) {

                commissionRate = spxq2Data.getYongjinbili();
                upgradeCommissionRate = spxq2Data.getShengjihouyongjinbili();
                jibie = spxq2Data.getUserjibie();
                is_favorite = spxq2Data.getIs_favorite();
                lmaId = spxq2Data.getLma();
                Log.d("2595222232325441", "onSuccess: "+lmaId);
                // The scalar fields (tiele, price, mallname, salesnum) are overwritten on each
                // pass, so with several items they keep the values of the last one.
                for (int i = 0; i < spxq2Data.getData().getResults().getN_tbk_item().size(); i++) {
                    JavaBean javaBean = new JavaBean();
                    tiele = spxq2Data.getData().getResults().getN_tbk_item().get(i).getTitle();
                    javaBean.setJavabean1(spxq2Data.getData().getResults().getN_tbk_item().get(i).getTitle());
                    price = spxq2Data.getData().getResults().getN_tbk_item().get(i).getZk_final_price();
                    mallname = spxq2Data.getData().getResults().getN_tbk_item().get(i).getNick();
                    salesnum = spxq2Data.getData().getResults().getN_tbk_item().get(i).getVolume();

                    javaBean.setJavabean2(spxq2Data.getData().getResults().getN_tbk_item().get(i).getZk_final_price());
                    javaBean.setJavabean3(spxq2Data.getData().getResults().getN_tbk_item().get(i).getPict_url());
                    list4.add(spxq2Data.getData().getResults().getN_tbk_item().get(i).getPict_url());
                    javaBean.setJavabean31(spxq2Data.getData().getResults().getN_tbk_item().get(i).getPresale_start_time());
                    javaBean.setJavabean32(spxq2Data.getData().getResults().getN_tbk_item().get(i).getPresale_end_time());
                    // Only items with a non-empty small image list get list3 set; the handler
                    // falls back to list4 for the rest.
                    if (spxq2Data.getData().getResults().getN_tbk_item().get(i).getSmall_images() != null && spxq2Data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString() != null && spxq2Data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString().size() != 0) {
                        javaBean.setList3(spxq2Data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString());
                        for (int j = 0; j < spxq2Data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString().size(); j++) {
                            // Every pass stores index 0, so pic becomes the first small image of
                            // the last item that has any.
                            pic = spxq2Data.getData().getResults().getN_tbk_item().get(i).getSmall_images().getString().get(0);
                        }
                    }
                    datas.add(javaBean);
                }
                RequestThread requestThread = new RequestThread();
                requestThread.start();
            } }

            @Override
            public void onError(String msg) {
                // A failed request posts message 0, which shows the long failure toast.
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Reports a user action with a numeric type code: the share buttons send 1, the two
     * copy-and-open buttons send 2 and 3, and the favorite button sends 4. The reply is only
     * logged.
     */
    private void initData6(int type) {
        Map<String, Object> map = new HashMap();
        map.put("act", "pronoticeadd");
        map.put("proid", id);
        map.put("uid", uid);
        map.put("pt", 2);
        map.put("utoken", utoken);
        map.put("types", type);

        Log.d("sssss22343sxxxxx", "onSuccess: "+"/////"+id+"////https:" +type);
        new OkHttpUtil(this).post4("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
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
     * Loads the notice list. Message 3 is posted only when the list is non-empty, so the rotating
     * strip never starts with an empty text_datas and its get calls have an entry to read.
     */
    private void initData7() {
        Map<String, Object> map = new HashMap();
        map.put("act", "pronoticelist");
        map.put("proid", id);
        map.put("pt", 2);
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post4("https://www.shop.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                BannerTextData bannerTextData = gson.fromJson(data, BannerTextData.class);
                if (bannerTextData.getData().getList()!=null&&bannerTextData.getData().getList().size()!=0){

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

    /**
     * Posts message 3 with text_datas in the Bundle. The handler ignores that payload and reads
     * the field directly when it starts the timer.
     */
    private class RequestThread3 extends Thread {

        @Override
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
     * Shared with the timer thread. It starts at -1 so that the first tick shows entry 0.
     */
    int index = -1;

    /**
     * Starts a timer whose first tick fires at once and then every 5000 ms, cycling through
     * text_datas. Each tick fades the strip in, holds it and fades it out.
     */
    private void startTextsAnimation() {
        // A running timer is cancelled first, so a second message 3 does not leave two timers
        // driving the same view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                // Wraps past the end; with three entries the shown indexes go 0, 1, 2, 0 and so
                // on.
                index++;
                if (index > text_datas.size() - 1) {
                    index = 0;
                }
                // The index is copied into a final local because the runnable runs later on the UI
                // thread, and by then the timer may have moved index on.
                final int shown = index;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spxqLine.setVisibility(View.VISIBLE);
                        if (StringUtil.isNull(text_datas.get(shown).getJavabean3())) {
                            bannerLunboImage.setImageResource(R.drawable.tx);
                        } else {
                            Glide.with(TbSpxqActivity.this).load(text_datas.get(shown).getJavabean3()).asBitmap().placeholder(R.drawable.tx).into(bannerLunboImage);
                        }
                        // The nickname is followed directly by the content, with no separator.
                        bannerLunboText.setText(text_datas.get(shown).getJavabean2() + text_datas.get(shown).getJavabean1());
                        // Timeline of one 5-second period: fade in from 0.1 to 1 over 0 to 1 s,
                        // full alpha until 3 s, fade to 0 over 3 to 4 s, then hidden until the
                        // next tick because fillAfter keeps alpha at 0.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                        alphaAnimation.setDuration(1000);
                        alphaAnimation.setFillAfter(true);
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(alphaAnimation);

                        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1f, 0.0f);
                        alphaAnimation1.setDuration(1000);
                        alphaAnimation1.setStartOffset(3000);
                        alphaAnimation1.setFillAfter(true);
                        animationSet.addAnimation(alphaAnimation1);
                        animationSet.setFillAfter(true);
                        spxqLine.startAnimation(animationSet);
                    }
                });
            }
        }, 0, 5000);
    }

    /**
     * Formats a count of seconds given as a string. Null, empty or the literal "null" return "",
     * and a null or empty format falls back to "yyyy-MM-dd".
     */
    public String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" turns seconds into milliseconds as text; for example, "1700000000"
        // becomes 1700000000000 before it is wrapped in a Date.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * Loads recommended items for this id. Every path ends in message 2: with items it goes
     * through RequestThread2, and on an error reply, an empty map, or onError it is sent directly
     * with datas2 empty, so the list shows its empty state.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap();
        map.put("act", "Getyourlike");
        map.put("ap", 1);
        map.put("item_id", id);
        map.put("uid", uid);

        Log.d("2595222232325441", "onSuccess: "+uid+"/////"+id);
        new OkHttpUtil(this).post4("https://www.shop.example/ajax/tbapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("fghhvvfddd", "onSuccess: " + data);
                Gson gson = new Gson();
                TaobaoListData taobaoListData = gson.fromJson(data, TaobaoListData.class);
                // The list-level rates are read before the error check and copied into every item
                // as javabean15 and javabean16 for the adapter.
                commissionRateList = taobaoListData.getYongjinbili();
                upgradeCommissionRateList = taobaoListData.getShengjihouyongjinbili();
                // The whole body is compared, ignoring case, with two exact error replies; any
                // other body is parsed for items.
                if (!data.equalsIgnoreCase("{\"state\":false,\"msg\":\"内部服务出错\"}") && !data.equalsIgnoreCase("{\"state\":false,\"msg\":\"远程服务调用超时\"}")) {
                    if (taobaoListData.getData().getResult_list().getMap_data()!=null&&taobaoListData.getData().getResult_list().getMap_data().size()!=0){

                        for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {
                            JavaBean javaBean = new JavaBean();
                            javaBean.setJavabean15(commissionRateList);
                            javaBean.setJavabean16(upgradeCommissionRateList);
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
                        RequestThread2 requestThread = new RequestThread2();
                        requestThread.start();
                        Log.d("8888888d5dd", "onSuccess: " + datas2.size());
                    } else {
                        handler.sendEmptyMessage(2);
                    }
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
     * Requests the promotion link only when the url extra is non-empty; otherwise mobile_url and
     * taoling stay null. The url is prefixed with "https:", so a value without a scheme that
     * starts with "//" becomes a full address.
     */
    private void initData4() {
        if (!StringUtil.isNull(url)) {
            Map map = new HashMap();
            map.put("act", "Getgoodspromurl");
            map.put("num_iids", id);
            map.put("uid", uid);
            map.put("ap", 1);
            map.put("url", "https:" + url);
            map.put("textt", title);

            Log.d("569515521121502", "onSuccess: " + title + "/////" + id + "////https:" + share_url);
            new OkHttpUtil(this).post4("https://www.shop.example/ajax/tbapi.php", map, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String data) throws JSONException {
                    Log.d("569515521121502", "onSuccess2222222: " + data);
                    Gson gson = new Gson();
                    TaobaoUrlData taobaoUrlData = gson.fromJson(data, TaobaoUrlData.class);
                    // Both fields are left unchanged unless both nested data levels are present.
                    if (taobaoUrlData.getData() != null && taobaoUrlData.getData().getData() != null) {
                    mobile_url = taobaoUrlData.getData().getData().getModel();
                    taoling = taobaoUrlData.getData().getData().getPassword_simple();
                    Log.d("569515521121502", "onSuccess: " + taobaoUrlData.getData().getData().getPassword_simple());
                    }

                }

                @Override
                public void onError(String msg) {
                    Log.d("569515521121502", "onSuccess1111111111: " + msg);
                }
            });
        }
    }

    /**
     * Toggles the favorite on the server. It sends the values captured by initData, so before the
     * detail reply arrives pic, tiele and price are null and salesnum is 0.
     */
    private void initData5() {
        Map<String, Object> map = new HashMap();
        map.put("act", "favoriteproduct");
        map.put("goodsid", id);
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 2);
        map.put("pic", pic);
        map.put("title", tiele);
        map.put("zhekou", "");
        map.put("price", price);
        map.put("quan", number);
        map.put("yongjin", proportion);
        map.put("salesnum", salesnum);
        map.put("mallname", mallname);

        Log.d("569515521121502", "onSuccess: " + title + "/////" + id + "////https:" + share_url);
        new OkHttpUtil(this).post4("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("16ss1s21s2s1s2s1", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                ErroData cgData = gson.fromJson(data, ErroData.class);
                // Only these two exact reply messages change the icon and show a toast, and other
                // replies leave the icon unchanged. runOnUiThread puts the view changes on the
                // main thread whatever thread delivers the callback.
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
     * Posts message 1 carrying datas. The thread only sends the message; the work itself runs in
     * the handler on the thread that owns its Looper.
     */
    private class RequestThread extends Thread {

        @Override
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
     * Posts message 2 carrying datas2 for the recommendation list.
     */
    private class RequestThread2 extends Thread {

        @Override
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
     * Notice rotation timer. It is created in startTextsAnimation and cancelled there and in
     * onDestroy.
     */
    Timer timer;

    /**
     * Created while the activity is constructed, so the no-argument Handler is bound to that
     * thread's Looper. Code 0 shows the failure toast, 1 fills the detail area, 2 fills the
     * recommendations and 3 starts the notice rotation.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                // list holds the entries RequestThread packed from datas, in the same order, which
                // is why prices below are read from datas with the same index.
                list = (List<JavaBean>) data.getSerializable("value");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each item rebuilds the banner and image list and rewrites every label,
                        // so with several items the last one decides what is shown, while list3
                        // keeps all their images.
                        for (int i = 0; i < list.size(); i++) {

                            // Without small images, the banner uses the collected main pictures of
                            // all items instead.
                            if (list.get(i).getList3() == null) {
                                list6 = list4;
                                fgClassHomeBanner.setImages(list4)
                                        .setBannerStyle(1)
                                        .setImageLoader(new GlideImageLoader2())
                                        .start();
                                imageAdapter = new SpxqImageAdapter(list4, TbSpxqActivity.this);
                                spxqCnxhText2.setAdapter(imageAdapter);
                                for (int j = 0; j < list4.size(); j++) {

                                    ImageData imageData = new ImageData();
                                    imageData.setUrl(list4.get(j));
                                    Log.d("dddldkdkdjdjndjd", "run: 3333333" + imageData.getUrl().toString());
                                    // list3 only grows, so handling message 1 again would add the
                                    // same images a second time.
                                    list3.add(imageData);
                                }
                            } else {

                                list6 = list.get(i).getList3();
                                fgClassHomeBanner.setImages(list.get(i).getList3())
                                        .setBannerStyle(1)
                                        .setImageLoader(new GlideImageLoader2())
                                        .start();
                                imageAdapter = new SpxqImageAdapter(list.get(i).getList3(), TbSpxqActivity.this);
                                spxqCnxhText2.setAdapter(imageAdapter);
                                for (int j = 0; j < list.get(i).getList3().size(); j++) {

                                    ImageData imageData = new ImageData();
                                    imageData.setUrl(list.get(i).getList3().get(j));
                                    Log.d("dddldkdkdjdjndjd", "run: 3333333" + imageData.getUrl().toString());
                                    list3.add(imageData);
                                }
                            }
                            if (is_favorite.equalsIgnoreCase("1")) {
                                imageView.setImageResource(R.mipmap.sc_xz);
                            } else {
                                imageView.setImageResource(R.mipmap.sc_wxz);
                            }


                            spxqText4.setText("￥" + datas.get(i).getJavabean2());
                            spxqText5.setText(list.get(i).getJavabean1());
                            // Worked example: price "100.00", number 20 and proportion 30 give
                            // originalPrice 100, finalPrice 80 and proportionRatio 0.3.
                            originalPrice = Double.valueOf(datas.get(i).getJavabean2());
                            proportionRatio = Double.valueOf(proportion / 100); //提成比例
                            // The pattern keeps at least one integer digit and exactly two
                            // decimals, so 12 prints as "12.00" and 0.5 as "0.50".
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            finalPrice = Double.valueOf(originalPrice - number);
                            spxqText2.setText(df.format(originalPrice - number));

                            // Continuing the example, commissionRate "0.5" gives 80 × 0.3 × 0.5 =
                            // 12, shown as "12.00".
                            shareCommission = df.format(Double.valueOf(finalPrice * proportionRatio * Double.valueOf(commissionRate)));

                            spxq2Text6.setText("分享得佣金：￥" + shareCommission);
                            String upgradeCommission = df.format(Double.valueOf(finalPrice * proportionRatio * Double.valueOf(upgradeCommissionRate)));
                            // Level "-1" shows the upgrade amount and hides the share line. Levels
                            // "0" and "1" show the upgrade amount under different labels, and "2"
                            // shows the share commission as the own-purchase amount. Any other
                            // value leaves both labels as the layout has them.
                            if (jibie.equalsIgnoreCase("-1")) {
                                spxqText37.setText("升级赞粉可得：");
                                spxqText36.setText("￥" + upgradeCommission + "");
                                spxq2Text6.setVisibility(View.GONE);
                            } else if (jibie.equalsIgnoreCase("0")) {
                                spxqText37.setText("升级赞客可得：");
                                spxqText36.setText("￥" + upgradeCommission + "");
                            } else if (jibie.equalsIgnoreCase("1")) {
                                spxqText37.setText("升级赞商可得：");
                                spxqText36.setText("￥" + upgradeCommission + "");
                            } else if (jibie.equalsIgnoreCase("2")) {
                                spxqText37.setText("自购可得：");
                                spxqText36.setText("￥" + shareCommission + "");
                            }

                            Log.d(" 3665522222", originalPrice + "/////" + proportionRatio + "///" + commissionRate);
                            Log.d(" 3665522222", start_time + "/////" + end_time + "///");

                            // A start time that contains "-", ":", "/" or "." is shown as given
                            // with end_time. Anything else is read as a millisecond count and
                            // formatted as a date.
                            if (!StringUtil.isNull(start_time)) {
                                if (start_time.indexOf("-") != -1) {

                                    spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                                } else if (start_time.indexOf(":") != -1) {
                                    spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                                } else if (start_time.indexOf("/") != -1) {

                                    spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                                } else if (start_time.indexOf(".") != -1) {

                                    spxqText10.setText("使用期限：" + start_time + "-" + end_time);
                                } else {
                                    if (!StringUtil.isNull(start_time)) {
                                        // Dividing by 1000 drops the milliseconds, and
                                        // timeStamp2Date appends "000" again; for example,
                                        // 1700000000123 becomes 1700000000000 before formatting.
                                        spxqText10.setText("使用期限：" + timeStamp2Date(String.valueOf(Long.valueOf(start_time) / 1000), "yyyy-MM-dd") + "-" + timeStamp2Date(String.valueOf(Long.valueOf(end_time) / 1000), "yyyy-MM-dd"));
                                    }
                                }
                            }
                        }

                    }
                });

            } else if (msg.what == 2) {
                // A new adapter is built over datas2 each time, and the loading layout shows its
                // empty or content state depending on whether any items arrived.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new TaobaoAdapter(datas2, TbSpxqActivity.this);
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
                // Message 3 can arrive after the activity is destroyed; the check keeps a new
                // timer from starting then, since onDestroy has already run.
                if (!isDestroyed()) {
                    startTextsAnimation();
                }
            } else if (msg.what == 0) {
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * The two share buttons behave the same, and so do the two copy-and-open buttons; each one
     * first reports its action code through initData6.
     */
    @OnClick({R.id.fan_relative_image, R.id.fan_relative_image2, R.id.spxq_relative5, R.id.spxq_text18, R.id.spxq_text19, R.id.spxq_text17, R.id.spxq_text38, R.id.spxq_text30})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.fan_relative_image:

                finish();
                break;
            // Values that have not arrived yet are sent as they are: null Doubles and Strings, or
            // an empty image list.
            case R.id.fan_relative_image2:
                initData6(1);
                Intent intent = new Intent(TbSpxqActivity.this, ShangpingShareActivity.class);
                intent.putExtra("str", originalPrice);
                intent.putExtra("str2", finalPrice);
                intent.putExtra("str3", shareCommission);
                intent.putExtra("title", title);
                intent.putExtra("schema_url", taoling);
                intent.putExtra("lma", lmaId);
                Log.d("sszdwerrqewrrtfrreqerwq", "initView: " + url);
                intent.putExtra("list", (Serializable) list3);
                startActivity(intent);
                break;
            // Toggles the favorite and reports action code 4; the icon changes only when the
            // favorite reply arrives.
            case R.id.spxq_relative5:
                initData5();
                initData6(4);
                break;
            case R.id.spxq_text17:
                initData6(1);
                Intent intent2 = new Intent(TbSpxqActivity.this, ShangpingShareActivity.class);
                intent2.putExtra("str", originalPrice);
                intent2.putExtra("str2", finalPrice);
                intent2.putExtra("str3", shareCommission);
                intent2.putExtra("title", title);
                intent2.putExtra("schema_url", taoling);
                intent2.putExtra("lma", lmaId);
                Log.d("sszdwerrqewrrtfrreqerwq", "initView: " + url);
                intent2.putExtra("list", (Serializable) list3);
                startActivity(intent2);
                break;


            // Copies the short password to the clipboard and then opens the Taobao app with it as
            // an extra, or shows a toast when that package is not installed.
            case R.id.spxq_text18:

                initData6(2);
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", taoling);
                cm.setPrimaryClip(mClipData);
                if (isAppInstalled(TbSpxqActivity.this, "com.taobao.taobao")) {
                    Intent intent18= getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    intent18.putExtra("ssss",taoling);
                    startActivity(intent18);

                } else {
                    Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.spxq_text19:

                // Opens MainActivity without finishing this screen.
                Intent intent19 = new Intent(TbSpxqActivity.this, MainActivity.class);
                startActivity(intent19);
                break;
                case R.id.spxq_text38:
                Intent intent5=new Intent(TbSpxqActivity.this, ShengjiZhongxinActivity.class);
                startActivity(intent5);
                break;


                // Same as the spxq_text18 case, except that it reports action code 3.
                case R.id.spxq_text30:
                    initData6(3);

                    ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData2 = ClipData.newPlainText("Label", taoling);
                    cm2.setPrimaryClip(mClipData2);
                    if (isAppInstalled(TbSpxqActivity.this, "com.taobao.taobao")) {
                        Intent intent30= getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                        intent30.putExtra("ssss",taoling);
                        startActivity(intent30);

                    } else {
                        Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();

                    }
                break;
        }
    }

    /**
     * Returns true when the package-manager lookup for the given package name succeeds and false
     * when it throws NameNotFoundException.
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
     * Builds a bottom dialog with two WeChat text-share rows that send mobile_url. It asks the
     * user to log in only when both uid and utoken are empty.
     */
    private void getDialog4() {
        View view3 = LayoutInflater.from(TbSpxqActivity.this).inflate(R.layout.share_dialog, null);
        Dialog dialog2 = new Dialog(TbSpxqActivity.this);
        dialog2.setContentView(view3);
        LinearLayout layout = view3.findViewById(R.id.share_dialog_hy);
        LinearLayout layout2 = view3.findViewById(R.id.share_dialog_ot);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(TbSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(TbSpxqActivity.this, "YOUR_WECHAT_APP_ID");

                    // 初始化一个WXTextObject对象，填写分享的文本内容
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = mobile_url;

                    // 用WXTextObject对象初始化一个WXMediaMessage对象，填写描述
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = mobile_url;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = msg;
                    // Scene 0 of the WeChat SDK sends the text to a chat session.
                    req.scene = 0;
                    wxapi.sendReq(req);

                }
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(TbSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(TbSpxqActivity.this, "YOUR_WECHAT_APP_ID");

                    // 初始化一个WXTextObject对象，填写分享的文本内容
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = mobile_url;

                    // 用WXTextObject对象初始化一个WXMediaMessage对象，填写描述
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = mobile_url;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "text";
                    req.message = msg;
                    // Scene 1 of the WeChat SDK posts the text to the timeline.
                    req.scene = 1;
                    wxapi.sendReq(req);
                }
            }
        });

        // A transparent background, full width, 128 dp height and bottom gravity make the dialog
        // sit like a sheet along the bottom edge.
        Window window = dialog2.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dip2px(TbSpxqActivity.this, 128);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        // Dims the activity window to 0.6 alpha while the dialog is shown; the dismiss listener
        // puts it back to 1.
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
     * Shows a full-screen pager over list6, the same images as the banner, and dims the activity
     * window the same way as getDialog4 until it is dismissed.
     */
    private void getDialog5() {
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_image_banner, null);
        Dialog dialog5 = new Dialog(this, R.style.dialogMinWidth);
        dialog5.setContentView(view2);
        ViewPager viewPager = view2.findViewById(R.id.two_fragment_banner2);
        viewPagerAdapter3 = new RecommendViewPagerAdapter3(this, list6);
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
     * Cancelling the timer stops further ticks from posting work that touches views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
