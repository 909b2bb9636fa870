/*
 * Shows one product's detail page. onCreate reads the saved login values and the "pid" extra, then
 * starts four requests: product detail, related products, promotion links and a rolling notice
 * list. Each success callback fills shared fields and lists, then posts a numbered message to
 * handler, which binds the views on the main thread: 1 for detail, 2 for the related list, 3 for
 * the notice marquee and 0 for a detail failure. Prices and commissions are worked out from the
 * detail beans inside handler. The click handler, the share intent and the favorite request read
 * those same fields later, so they only carry data once the matching response has been handled.
 */
package com.nb.level.zanbala.one_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bytedance.sdk.openadsdk.core.widget.RoundImageView;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.activity.ShangpingShareActivity;
import com.nb.level.zanbala.adapter.PddAdapter;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter3;
import com.nb.level.zanbala.adapter.SpxqImageAdapter;
import com.nb.level.zanbala.data.BannerTextData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.ImageData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddSpxqListData;
import com.nb.level.zanbala.data.PddXQFXData;
import com.nb.level.zanbala.data.Spxq2Data;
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
import com.t17337715844.wek.wxapi.WxShareUtils;
import com.t17337715844.wek.wxapi.WxShareUtils2;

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

public class PddSpxqActivity extends AppCompatActivity {

    /**
     * Beans built from the detail response, one per entry in goods_details, handed to handler as
     * message 1.
     */
    private List<JavaBean> datas = new ArrayList<>();
    /**
     * Notice beans read by the marquee timer: content in Javabean1, nickname in Javabean2, avatar
     * URL in Javabean3. Only initData7 fills this list.
     */
    private List<JavaBean> text_datas = new ArrayList<>();
    /**
     * Receives the detail bean list back from message 1's Bundle; handler iterates it to bind the
     * page.
     */
    private List<JavaBean> list = new ArrayList<>();
    /**
     * Gallery URLs wrapped as ImageData. A batch is appended for every detail bean handled and
     * never cleared, and the whole list goes to the share screen as the "list" extra.
     */
    private List<ImageData> list2 = new ArrayList<>();
    /**
     * Related-product beans from initData2, shown through PddAdapter in recyclerView.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    /**
     * Gallery URLs of the last detail bean bound in message 1; getDialog5 pages through these.
     */
    private List<String> list6 = new ArrayList<>();
    SpxqImageAdapter imageAdapter;
    @BindView(R.id.banner_lunbo_image)
    RoundImageView bannerLunboImage;
    @BindView(R.id.banner_lunbo_text)
    TextView bannerLunboText;
    @BindView(R.id.spxq_line)
    LinearLayout spxqLine;
    /**
     * commissionRate and upgradedCommissionRate come from the detail response as decimal strings
     * and are parsed with Double.valueOf in the commission formula. jibie is the user-level string
     * that picks the commission label. The URL fields are filled by initData4.
     */
    String commissionRate, listCommissionRate, upgradedCommissionRate, jibie, mobile_url, mobile_short_url, we_app_web_view_url;
    /**
     * Shared values. pic ends as the first gallery URL; price is the formatted after-coupon price
     * sent with the favorite request; shareCommission is the formatted commission shown on the
     * page and passed to the share screen; is_favorite "1" selects the favorite icon.
     */
    String url, short_url, schema_url, we_app_web_view_short_url, desc_text, pic, tiele, sales_tip, mall_name, lgst_text, serv_text, price, shareCommission, title, utoken, is_favorite;
    PddAdapter adapter;
    /**
     * Integer promotion rate from the detail bean; the commission formula divides it by 1000.
     */
    int promotionRate;
    @BindView(R.id.spxq_dp_text2)
    TextView spxqDpText2;
    @BindView(R.id.spxq_dp_text3)
    TextView spxqDpText3;
    @BindView(R.id.spxq_dp_text)
    TextView spxqDpText;
    /**
     * Prices in currency units after the raw cent values are divided by 100. netPrice equals
     * groupPrice when there is no coupon.
     */
    Double groupPrice, netPrice, couponAmount;
    /**
     * Last bitmap loaded for a share; reused as the thumbnail when pic is empty.
     */
    private Bitmap bitmap2;
    @BindView(R.id.spxq_dianpu_image)
    ImageView spxqDianpuImage;
    @BindView(R.id.spxq_dianpu_text2)
    TextView spxqDianpuText2;
    @BindView(R.id.spxq_dianpu_text3)
    TextView spxqDianpuText3;
    @BindView(R.id.spxq_dianpu_text4)
    TextView spxqDianpuText4;
    @BindView(R.id.spxq2_text2)
    TextView spxqText2;
    @BindView(R.id.spxq2_text4)
    TextView spxqText4;
    @BindView(R.id.spxq2_text5)
    TextView spxqText5;
    @BindView(R.id.spxq_text31)
    TextView spxqText7;
    @BindView(R.id.spxq_text13)
    TextView spxqText13;
    @BindView(R.id.spxq_text30)
    TextView spxqText8;
    @BindView(R.id.spxq_text36)
    TextView spxqText36;
    @BindView(R.id.spxq_text37)
    TextView spxqText37;
    @BindView(R.id.spxq2_text6)
    TextView spxq2Text6;
    @BindView(R.id.spxq_text32)
    TextView spxqText10;
    @BindView(R.id.spxq_text20)
    ImageView imageView;
    /**
     * id is the product id from the intent (-1 when the extra is missing) and is the key of every
     * request. lma comes from the detail response and is forwarded to the share screen.
     */
    Long id, lma;
    @BindView(R.id.fg_class_home_banner2)
    Banner fgClassHomeBanner;
    @BindView(R.id.spxq_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.spxq_cnxh_text2)
    RecyclerView spxqCnxhText2;
    /**
     * Mall id from the detail response, passed as the "cid" extra to the shop page.
     */
    int cid;
    @BindView(R.id.spxq_cnxh_text)
    TextView spxqCnxhText;
    /**
     * uid comes from saved preferences; name3, when non-null, is inserted into the share title
     * text.
     */
    String uid, name3;
    @BindView(R.id.spxq_loadinglayout)
    LoadingLayout spxqLoadinglayout;
    /**
     * Kept as a field so a restart of the marquee or onDestroy can cancel the running schedule.
     */
    Timer timer;
    Double number, number2, number3;





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangping_xiangqing2);
        // Binding has to follow setContentView so the annotated views exist, and has to precede
        // initView, which uses them.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        //获取缓存的登录信息
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // Falls back to -1 when the extra is absent; that value is still sent as the product id.
        id = getIntent().getLongExtra("pid", -1);
        // initView sets the layout managers before any request is started, so the adapters
        // attached later in handler have somewhere to lay out.
        initView();
        initData();
        initData2();
        initData4();
        initData7();
    }

    private void initView() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager2);
        // Nested scrolling is turned off so this list moves with the enclosing page instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);


        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        // This list shows the product's gallery images through SpxqImageAdapter, set up in message
        // 1.
        spxqCnxhText2.setLayoutManager(layoutManager4);
        spxqCnxhText2.setNestedScrollingEnabled(false);

        // A tap on any banner page opens the full-screen gallery dialog; the position is ignored.
        fgClassHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                getDialog5();
            }
        });
    }

    /**
     * Requests the product detail with act Getgoodsdetail. On success it copies the rates, the
     * user level, the favorite flag and lma, builds one bean per detail entry and hands datas to
     * handler as message 1 from a new thread. A null or empty detail list posts nothing, so the
     * page stays unbound; a failure posts message 0.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoodsdetail");
        map.put("pid", id);
        map.put("uid", uid);
        Log.d("dfvbbnjjuyyy", "onSuccess: /////" + id);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("2595222232325441", "" + data);
                Gson gson2 = new Gson();
                Spxq2Data data1 = gson2.fromJson(data, Spxq2Data.class);
                if (data1.getData().getGoods_detail_response().getGoods_details() == null) {

                } else if (data1.getData().getGoods_detail_response().getGoods_details().size() == 0) {

                } else {
                    commissionRate = data1.getYongjinbili();
                    upgradedCommissionRate = data1.getShengjihouyongjinbili();
                    jibie = data1.getUserjibie();
                    is_favorite = data1.getIs_favorite();
                    lma = data1.getLma();
                    // The scalar fields are overwritten on each pass, so with several entries the
                    // last one's values win while each entry still gets its own bean.
                    for (int i = 0; i < data1.getData().getGoods_detail_response().getGoods_details().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        tiele = data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_name();
                        cid = data1.getData().getGoods_detail_response().getGoods_details().get(i).getMall_id();
                        sales_tip = data1.getData().getGoods_detail_response().getGoods_details().get(i).getSales_tip();
                        mall_name = data1.getData().getGoods_detail_response().getGoods_details().get(i).getMall_name();
                        lgst_text = data1.getData().getGoods_detail_response().getGoods_details().get(i).getLgst_txt();
                        desc_text = data1.getData().getGoods_detail_response().getGoods_details().get(i).getDesc_txt();
                        serv_text = data1.getData().getGoods_detail_response().getGoods_details().get(i).getServ_txt();
                        title = data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_name();
                        javaBean.setJavabean5(data1.getData().getGoods_detail_response().getGoods_details().get(i).getSales_tip());
                        javaBean.setJavabean6(data1.getData().getGoods_detail_response().getGoods_details().get(i).getMall_name());
                        javaBean.setJavabean7(data1.getData().getGoods_detail_response().getGoods_details().get(i).getLgst_txt());
                        javaBean.setJavabean8(data1.getData().getGoods_detail_response().getGoods_details().get(i).getDesc_txt());
                        javaBean.setJavabean9(data1.getData().getGoods_detail_response().getGoods_details().get(i).getServ_txt());
                        javaBean.setJavabean27(data1.getData().getGoods_detail_response().getGoods_details().get(i).getMall_id());
                        javaBean.setJavabean1(data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_name());
                        javaBean.setJavabean4(commissionRate);
                        // Prices and the coupon discount are stored raw; message 1 divides them by
                        // 100, so 2990 becomes 29.90.
                        javaBean.setJavabean21(data1.getData().getGoods_detail_response().getGoods_details().get(i).getMin_group_price());
                        javaBean.setJavabean22(data1.getData().getGoods_detail_response().getGoods_details().get(i).getMin_normal_price());
                        javaBean.setJavabean23(data1.getData().getGoods_detail_response().getGoods_details().get(i).getCoupon_discount());
                        Log.d("dododkdmdmddmnd", "onSuccess: " + data1.getData().getGoods_detail_response().getGoods_details().get(i).getCoupon_discount());
                        javaBean.setJavabean24(data1.getData().getGoods_detail_response().getGoods_details().get(i).getCoupon_start_time());
                        javaBean.setJavabean25(data1.getData().getGoods_detail_response().getGoods_details().get(i).getCoupon_end_time());
                        javaBean.setJavabean26(data1.getData().getGoods_detail_response().getGoods_details().get(i).getPromotion_rate());
                        javaBean.setList3(data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_gallery_urls());
                        if (data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_gallery_urls() == null) {

                        } else if (data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_gallery_urls().size() == 0) {

                        } else {
                            // Each pass sets pic to URL 0 and Javabean2 to URL j. After the loop,
                            // pic holds the first gallery image (used by the favorite request and
                            // the share thumbnail) and Javabean2 holds the last.
                            for (int j = 0; j < data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_gallery_urls().size(); j++) {
                                pic = data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_gallery_urls().get(0);
                                javaBean.setJavabean2(data1.getData().getGoods_detail_response().getGoods_details().get(i).getGoods_gallery_urls().get(j));
                            }
                        }
                        datas.add(javaBean);
                    }
                    // Sends datas to handler through a short-lived thread; the message is
                    // delivered on handler's looper, not on this thread.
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
     * Reports a user action on this product with act pronoticeadd. The click cases pass type 1 for
     * share, 2 for direct buy, 3 for opening the app and 4 for favorite. The reply is only logged,
     * so a failure does not change the UI.
     */
    private void initData6(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticeadd");
        map.put("proid", id);
        map.put("uid", uid);
        map.put("pt", 1);
        map.put("utoken", utoken);
        map.put("types", type);
        Log.d("sssss22343sxxxxx", "onSuccess: /////" + id + "////https:" + type);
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

    /**
     * Fetches the notices for this product; each entry becomes a bean in text_datas. Only a
     * non-empty list starts RequestThread3, so the marquee is never started with no items.
     */
    private void initData7() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticelist");
        map.put("proid", id);
        map.put("pt", 1);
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
                BannerTextData data2 = gson.fromJson(data, BannerTextData.class);
                if (data2.getData().getList() == null) {

                } else if (data2.getData().getList().size() == 0) {

                } else {
                    for (int i = 0; i < data2.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(data2.getData().getList().get(i).getContent());
                        javaBean.setJavabean2(data2.getData().getList().get(i).getNicheng());
                        javaBean.setJavabean3(data2.getData().getList().get(i).getUserhead());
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

    /**
     * Posts message 3, which makes handler start the marquee if the activity is still alive.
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
     * Index of the notice last shown. It starts at -1 so the first tick shows item 0, and it is
     * written on the Timer's thread.
     */
    int index = -1;

    /**
     * Cancels any running timer, then schedules a tick with no initial delay and a 5000 ms period.
     * Each tick advances index and wraps to 0 past the end, so 3 notices show as 0, 1, 2, 0 and so
     * on. The view update is posted to the UI thread. text_datas must be non-empty here, which the
     * call path guarantees.
     */
    private void startTextsAnimation() {
        if (timer != null) {
            timer.cancel();//清除之前的计时器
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
                // Copies index into a final local so the UI runnable shows the item picked on this
                // tick, even if the timer advances index before the runnable runs.
                final int shown = index;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spxqLine.setVisibility(View.VISIBLE);
                        // A missing avatar falls back to the default drawable; otherwise Glide
                        // loads the URL with that drawable as placeholder.
                        if (StringUtil.isNull(text_datas.get(shown).getJavabean3())) {
                            bannerLunboImage.setImageResource(R.drawable.tx);
                        } else {
                            Glide.with(PddSpxqActivity.this)
                                    .load(text_datas.get(shown).getJavabean3())
                                    .asBitmap()
                                    .placeholder(R.drawable.tx)
                                    .into(bannerLunboImage);
                        }
                        // Nickname followed directly by the notice content, with no separator.
                        bannerLunboText.setText(text_datas.get(shown).getJavabean2() + text_datas.get(shown).getJavabean1());
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);//第一个参数为动画开始执行时透明度，第二个参数为动画执行完成时的透明度；
                        alphaAnimation.setDuration(1000);//设置动画播放时长
                        alphaAnimation.setFillAfter(true);//执行完成后是否停留
                        // 创建一个AnimationSet对象
                        AnimationSet animationSet = new AnimationSet(true);
                        // 向AnimationSet中添加Animation动画
                        animationSet.addAnimation(alphaAnimation);
                        // 创建一个AlphaAnimation对象
                        AlphaAnimation alpha2 = new AlphaAnimation(1.0f, 0.0f);
                        // 指定透明度动画的时长
                        alpha2.setDuration(1000);
                        // 指定该动画延迟3秒播放
                        alpha2.setStartOffset(3000);
                        alpha2.setFillAfter(true);//执行完成后是否停留
                        // 向AnimationSet中添加Animation动画
                        animationSet.addAnimation(alpha2);
                        // 设置该animationSet动画集执行结束后保持最后的状态
                        animationSet.setFillAfter(true);
                        // Timeline of one tick: fade in from 0.1 to 1 over the first 1000 ms,
                        // hold, fade out from 3000 ms to 4000 ms, then stay hidden through
                        // fill-after until the next 5000 ms tick restarts the set.
                        spxqLine.startAnimation(animationSet);
                    }
                });
            }
        }, 0, 5000);
    }

    /**
     * 时间戳转换成时间
     */
    public String timeStamp2Date(String seconds, String format) {
        // Converts a seconds string by appending "000", which gives milliseconds without
        // arithmetic: "86400" becomes 86400000. A null or empty string, or the literal "null",
        // returns an empty string.
        String date = "";
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return date;
        }
        if (format == null || format.isEmpty()) {
            // A null or empty format falls back to year-month-day.
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Long.valueOf throws NumberFormatException on a non-numeric string. SimpleDateFormat
        // formats in the device's default time zone.
        date = sdf.format(new Date(Long.valueOf(seconds + "000")));// 秒转换为毫秒

        return date;
    }

    /**
     * Created as a field while the activity is built on the main thread, so the handler is tied to
     * the main looper and handleMessage runs there. The runOnUiThread calls inside it therefore
     * run at once.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                // Unchecked cast back to the bean list that RequestThread put under "value".
                list = (List<JavaBean>) data.getSerializable("value");
                Log.d("ddfffggghhgew221221", "handleMessage: " + list.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For each detail bean, the banner is restarted with its gallery and every
                        // view is rebound, so with several beans the last one's values end up
                        // shown.
                        for (int i = 0; i < list.size(); i++) {
                            // getDialog5 reads list6, so it ends up holding the last bean's
                            // gallery.
                            list6 = list.get(i).getList3();
                            fgClassHomeBanner.setImages(list.get(i).getList3())
                                    .setBannerStyle(1)
                                    .setImageLoader(new GlideImageLoader2())
                                    .start();
                            // list2 is only appended to here, so repeated beans add their URLs
                            // again.
                            for (int j = 0; j < list.get(i).getList3().size(); j++) {
                                ImageData data = new ImageData();
                                data.setUrl(list.get(i).getList3().get(j));
                                Log.d("dddldkdkdjdjndjd", "run: 3333333" + data.getUrl().toString());
                                list2.add(data);
                            }
                            imageAdapter = new SpxqImageAdapter(list.get(i).getList3(), PddSpxqActivity.this);
                            spxqCnxhText2.setAdapter(imageAdapter);
                            imageAdapter.notifyDataSetChanged();
                            // is_favorite "1" shows the selected favorite icon; any other value
                            // leaves the icon from the layout.
                            if (is_favorite.equalsIgnoreCase("1")) {
                                imageView.setImageResource(R.mipmap.sc_xz);
                            }
                            spxqDianpuText2.setText(mall_name);
                            spxqDianpuText3.setText(sales_tip);
                            spxqDpText.setText(lgst_text);
                            spxqDpText2.setText(serv_text);
                            spxqDpText3.setText(desc_text);//详情
                            spxqText5.setText(list.get(i).getJavabean1());//标题
                            // Cents to units: 2990 gives 29.9.
                            groupPrice = list.get(i).getJavabean21() / 100.00;//拼团价
                            // A zero coupon discount means no coupon: both coupon labels say so,
                            // the note text takes over the validity line, and netPrice is the
                            // group price.
                            if (list.get(i).getJavabean23() == 0) {
                                spxqText7.setText("暂无优惠券");//优惠券是否存在
                                spxqText8.setText("暂无优惠券");
                                spxqText10.setText("注：分享和购买后可获得佣金");
                                DecimalFormat format = new DecimalFormat("#####0.00");
                                price = format.format(groupPrice);
                                netPrice = groupPrice;
                            } else {
                                // With a group price of 2990 and a coupon of 500, groupPrice is
                                // 29.90, couponAmount is 5.0 and netPrice becomes 24.90. The
                                // validity line joins the start and end seconds, each formatted as
                                // year-month-day.
                                couponAmount = list.get(i).getJavabean23() / 100.00;//优惠券金额
                                spxqText7.setText("￥" + couponAmount + "元优惠券");
                                int timeStamp = list.get(i).getJavabean24();//优惠券开始时间
                                int timeStamp2 = list.get(i).getJavabean25();//优惠券结束时间
                                String time1 = String.valueOf(timeStamp);
                                String time2 = String.valueOf(timeStamp2);
                                spxqText10.setText("使用期限：" + timeStamp2Date(time1, "yyyy-MM-dd") + "-" + timeStamp2Date(time2, "yyyy-MM-dd"));
                                netPrice = groupPrice - couponAmount;//券后价
                                DecimalFormat format = new DecimalFormat("#####0.00");
                                price = format.format(netPrice);
                            }
                            promotionRate = list.get(i).getJavabean26();
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            String netPriceText = df.format(netPrice);
                            String groupPriceText = df.format(groupPrice);
                            // Commission is netPrice times promotionRate divided by 1000, times
                            // commissionRate. netPrice is a Double, so the division is floating
                            // point. With netPrice 24.90, promotionRate 200 and commissionRate
                            // "0.5": 24.90 × 200 / 1000 = 4.98, and 4.98 × 0.5 = 2.49, shown as
                            // "2.49".
                            shareCommission = df.format(netPrice * promotionRate / 1000 * Double.valueOf(commissionRate));
                            spxq2Text6.setText("分享得佣金：￥" + shareCommission);
                            // Same formula with the upgraded rate.
                            String upgradeCommissionText = df.format(netPrice * promotionRate / 1000 * Double.valueOf(upgradedCommissionRate));
                            String commissionText = df.format(netPrice * promotionRate / 1000);
                            {
                                // The user level picks the label. "-1" also hides the
                                // share-commission line. "-1", "0" and "1" show the upgraded
                                // commission, "2" shows shareCommission, and any other value
                                // leaves both labels unchanged.
                                if (jibie.equalsIgnoreCase("-1")) {
                                    spxqText37.setText("升级赞粉可得：");
                                    spxqText36.setText("￥" + upgradeCommissionText);
                                    spxq2Text6.setVisibility(View.GONE);
                                } else if (jibie.equalsIgnoreCase("0")) {
                                    spxqText37.setText("升级赞客可得：");
                                    spxqText36.setText("￥" + upgradeCommissionText);
                                } else if (jibie.equalsIgnoreCase("1")) {
                                    spxqText37.setText("升级赞粉可得：");
                                    spxqText36.setText("￥" + upgradeCommissionText);
                                } else if (jibie.equalsIgnoreCase("2")) {
                                    spxqText37.setText("自购可得：");
                                    spxqText36.setText("￥" + shareCommission);
                                }
                            }
                            Log.d(" 3665522222", netPrice + "/////" + promotionRate + "//////" + promotionRate / 1000.0 + "///" + commissionRate);
                            // spxqText2 shows the after-coupon price as a bare number; spxqText4
                            // shows the group price with a currency sign.
                            spxqText2.setText("" + netPriceText);
                            spxqText4.setText("￥" + groupPriceText);
                        }
                    }
                });
            } else if (msg.what == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is rebuilt over datas2. An empty list, whether the reply was
                        // null, empty or an error, shows the loading layout's empty state;
                        // otherwise its content is shown.
                        adapter = new PddAdapter(datas2, PddSpxqActivity.this);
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
                // Skipped after destroy, because onDestroy has already cancelled the timer and a
                // new one would keep ticking.
                if (!isDestroyed()) {
                    startTextsAnimation();
                }
            } else if (msg.what == 0) {
                // Only initData's failure posts this code.
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Posts datas as message 1. initData sets every field that message 1 reads before it starts
     * this thread.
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
     * Posts datas2 as message 2.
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
     * Requests related goods with act Getpdgoods, a fixed cid of 3 and this product id. A null
     * list, an empty list and a failure all post message 2, so the loading layout always leaves
     * its loading state.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getpdgoods");
        map.put("cid", 3);
        map.put("goods_ids", id);
        map.put("uid", uid);
        Log.d("ddfffffff", "onSuccess: " + uid + "/////" + id);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("2595222232325441", "onSuccess: " + data);
                Gson gson2 = new Gson();
                PddSpxqListData data1 = gson2.fromJson(data, PddSpxqListData.class);
                listCommissionRate = data1.getYongjinbili();
                if (data1.getData().getGoods_basic_detail_response().getList() == null) {
                    handler.sendEmptyMessage(2);
                } else if (data1.getData().getGoods_basic_detail_response().getList().size() == 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    // These beans use different slots from the detail beans: 1 thumbnail, 2 name,
                    // 3 sales tip, 22 coupon, 23 group price, 24 normal price, 26 promotion rate,
                    // 30 goods id, and 4 the list's own commission rate.
                    for (int i = 0; i < data1.getData().getGoods_basic_detail_response().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(data1.getData().getGoods_basic_detail_response().getList().get(i).getGoods_thumbnail_url());
                        javaBean.setJavabean2(data1.getData().getGoods_basic_detail_response().getList().get(i).getGoods_name());
                        javaBean.setJavabean30(data1.getData().getGoods_basic_detail_response().getList().get(i).getGoods_id());
                        javaBean.setJavabean3(data1.getData().getGoods_basic_detail_response().getList().get(i).getSales_tip());
                        javaBean.setJavabean22(data1.getData().getGoods_basic_detail_response().getList().get(i).getCoupon_discount());
                        javaBean.setJavabean23(data1.getData().getGoods_basic_detail_response().getList().get(i).getMin_group_price());
                        javaBean.setJavabean24(data1.getData().getGoods_basic_detail_response().getList().get(i).getMin_normal_price());
                        javaBean.setJavabean26(data1.getData().getGoods_basic_detail_response().getList().get(i).getPromotion_rate());
                        javaBean.setJavabean4(listCommissionRate);
                        datas2.add(javaBean);
                    }
                    new RequestThread2().start();
                }
            }

            @Override
            public void onError(String msg) {
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Fetches promotion links. With several entries the last one's URLs win. schema_url feeds the
     * open, buy and share actions, and we_app_web_view_short_url feeds the share dialog. A null or
     * empty list leaves them unset, and open and buy then do nothing.
     */
    private void initData4() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoodspromurl");
        map.put("gid", id);
        map.put("uid", uid);
        Log.d("2595222232325441", "onSuccess: " + uid + "/////" + id);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("569515521121502", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                PddXQFXData data1 = gson.fromJson(data, PddXQFXData.class);
                if (data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list() == null) {

                } else if (data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().size() == 0) {

                } else {
                    for (int i = 0; i < data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().size(); i++) {
                        mobile_url = data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(i).getMobile_url();
                        mobile_short_url = data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(i).getMobile_short_url();
                        we_app_web_view_url = data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(i).getWe_app_web_view_url();
                        url = data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(i).getUrl();
                        short_url = data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(i).getShort_url();
                        schema_url = data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(i).getSchema_url();
                        we_app_web_view_short_url = data1.getData().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(i).getWe_app_web_view_short_url();
                    }
                }

            }

            @Override
            public void onError(String msg) {
                Log.d("569515521121502", "onSuccess1111111111: " + msg);
            }
        });
    }

    /**
     * Toggles the favorite on the server. It sends the first gallery image, title, formatted
     * price, coupon amount, promotion rate, sales tip and mall name taken from the detail
     * response.
     */
    private void initData5() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "favoriteproduct");
        map.put("goodsid", id);
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 1);
        map.put("pic", pic);
        map.put("title", tiele);
        map.put("zhekou", "");
        map.put("price", price);
        map.put("quan", couponAmount);
        map.put("yongjin", promotionRate);
        map.put("salesnum", sales_tip);
        map.put("mallname", mall_name);
        new OkHttpUtil(this).post4("https://www.shop-api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {

                Log.d("16ss1s21s2s1s2s1", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                ErroData data1 = gson.fromJson(data, ErroData.class);

                // The direction of the toggle is read from the reply text. The add message sets
                // the selected icon, the cancel message sets the unselected one, and any other
                // text changes nothing.
                if (data1.getMsg().equalsIgnoreCase("收藏成功")) {
                    // Icon and toast changes are posted with runOnUiThread so they run on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageResource(R.mipmap.sc_xz);
                            MyToast.showToast("收藏成功");
                        }
                    });
                } else if (data1.getMsg().equalsIgnoreCase("取消收藏成功")) {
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
     * One click handler for nine views; several cases also report an action through initData6
     * before acting.
     */
    @OnClick({R.id.fan_relative_image, R.id.fan_relative_image2, R.id.spxq_relative, R.id.spxq_dianpu_relative, R.id.spxq_relative5, R.id.spxq_text17, R.id.spxq_text18, R.id.spxq_text19,R.id.spxq_text38})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative_image://返回
                finish();
                break;
            // Reports a share, then opens the share screen with group price, net price,
            // commission, title, link, gallery list and lma. These extras stay null until the
            // detail and link responses have been handled.
            case R.id.fan_relative_image2://分享
                initData6(1);
                {
                    Intent intent2 = new Intent(this, ShangpingShareActivity.class);
                    intent2.putExtra("str",groupPrice);
                    intent2.putExtra("str2",netPrice);
                    intent2.putExtra("str3",shareCommission);
                    intent2.putExtra("title",title);
                    intent2.putExtra("type","100");
                    intent2.putExtra("schema_url",schema_url);
                    intent2.putExtra("list",(Serializable)list2);
                    intent2.putExtra("lma",lma);
                    startActivity(intent2);
                }
                break;
            case R.id.spxq_relative://打开拼多多
                initData6(3);
                // With no link nothing opens, although the action has already been reported.
                if (StringUtil.isNull(schema_url)) {

                } else {
                    // Opens the link only when the named package is installed; otherwise a toast
                    // asks the user to install the app.
                    if (isAppInstalled(this, "com.xunmeng.pinduoduo")) {
                        Uri uri1 = Uri.parse(schema_url);
                        Intent intent3 = new Intent("android.intent.action.VIEW", uri1);
                        startActivity(intent3);
                    } else {
                        Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.spxq_relative5:
                // Favorite toggle, reported as type 4.
                initData5();
                initData6(4);
                break;
            case R.id.spxq_dianpu_relative:
                // The shop page receives the mall id and the shop texts taken from the detail
                // response.
                Intent intent = new Intent(this, PddDpActivity.class);
                intent.putExtra("cid", cid);
                intent.putExtra("mall_name", mall_name);
                intent.putExtra("sales_tip", sales_tip);
                intent.putExtra("serv_text", serv_text);
                intent.putExtra("desc_text", desc_text);
                intent.putExtra("lgst_text", lgst_text);
                startActivity(intent);
                break;
            case R.id.spxq_text17://立即分享
                // Same extras as the top share button; this case also logs the size of list2.
                initData6(1);
                {
                    Intent intent2 = new Intent(this, ShangpingShareActivity.class);
                    intent2.putExtra("str", groupPrice);
                    intent2.putExtra("str2", netPrice);
                    intent2.putExtra("str3", shareCommission);
                    intent2.putExtra("title", title);
                    intent2.putExtra("type", "100");
                    intent2.putExtra("schema_url", schema_url);
                    intent2.putExtra("list", (Serializable) list2);
                    intent2.putExtra("lma", lma);
                    Log.d("ddfghjjikkkkk", "onViewClicked: " + list2.size());
                    startActivity(intent2);

                }
                break;
            case R.id.spxq_text18://直接购买
                // Same flow as the open-app case, but reported as type 2.
                initData6(2);
                if (StringUtil.isNull(schema_url)) {

                } else {
                    if (isAppInstalled(this, "com.xunmeng.pinduoduo")) {
                        Uri uri1 = Uri.parse(schema_url);
                        Intent intent2 = new Intent("android.intent.action.VIEW", uri1);
                        startActivity(intent2);
                    } else {
                        Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.spxq_text19://返回首页
                // Starts MainActivity with no flags, so this page stays on the back stack.
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.spxq_text38:
                Intent intent4 = new Intent(this, ShengjiZhongxinActivity.class);
                startActivity(intent4);
                break;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that is the only
     * path that returns false. The parameter holds a package name.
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
     * Builds a bottom share dialog with two options. Each option sends the user to login only when
     * both uid and utoken are empty; otherwise it shares we_app_web_view_short_url with a title
     * that includes name3 when it is set.
     */
    private void getDialog4() {
        final View view3 = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        final Dialog dialog2 = new Dialog(this);
        dialog2.setContentView(view3);
        LinearLayout layout = view3.findViewById(R.id.share_dialog_hy);
        LinearLayout layout2 = view3.findViewById(R.id.share_dialog_ot);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(PddSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    if (name3 != null) {
                        // With no pic, the share goes out at once with bitmap2, which is the
                        // bitmap from an earlier load or null. Otherwise Glide loads pic, a 30×30
                        // scaled copy becomes the thumbnail, and the dialog is dismissed after the
                        // share call.
                        if (StringUtil.isNull(pic)) {
                            WxShareUtils.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:" + name3 + "向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                        } else {
                            Glide.with(PddSpxqActivity.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);
                                    WxShareUtils.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:" + name3 + "向你分享一个好物", tiele, thumb);
                                    dialog2.dismiss();
                                }
                            });
                        }
                    } else {
                        if (StringUtil.isNull(pic)) {
                            WxShareUtils.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                        } else {
                            Glide.with(PddSpxqActivity.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);
                                    WxShareUtils.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:向你分享一个好物", tiele, thumb);
                                    dialog2.dismiss();
                                }
                            });
                        }

                    }
                }
            }

        });
        // The second option mirrors the first but shares through WxShareUtils2.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(PddSpxqActivity.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    if (name3 != null) {
                        if (StringUtil.isNull(pic)) {
                            WxShareUtils2.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:" + name3 + "向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                        } else {
                            Glide.with(PddSpxqActivity.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);
                                    WxShareUtils2.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:" + name3 + "向你分享一个好物", tiele, thumb);
                                    dialog2.dismiss();
                                }
                            });
                        }
                    } else {
                        if (StringUtil.isNull(pic)) {
                            WxShareUtils2.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                        } else {
                            Glide.with(PddSpxqActivity.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);
                                    WxShareUtils2.shareWeb(PddSpxqActivity.this, "YOUR_WECHAT_APP_ID", we_app_web_view_short_url, "好物铺:向你分享一个好物", tiele, thumb);
                                    dialog2.dismiss();
                                }
                            });
                        }

                    }
                }

            }
        });

        // Transparent, full-width, 128 dp tall window at the bottom. The activity window is dimmed
        // to alpha 0.6, and onDismiss restores it to 1 whatever way the dialog closes.
        Window window = dialog2.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dip2px(this, 128);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = PddSpxqActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                PddSpxqActivity.this.getWindow().setAttributes(lp);
            }
        });
        dialog2.show();
    }


    /**
     * Full-screen pager over list6, opened from a banner tap. It shows whatever gallery message 1
     * last stored, or the initial empty list if the detail has not been handled yet.
     */
    private void getDialog5() {
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_image_banner, null);
        Dialog dialog5 = new Dialog(this, R.style.dialogMinWidth);
        dialog5.setContentView(view2);
        ViewPager viewPager = view2.findViewById(R.id.two_fragment_banner2);
        RecommendViewPagerAdapter3 imageAdapter2 = new RecommendViewPagerAdapter3(this, list6);
        viewPager.setAdapter(imageAdapter2);

        // Same dimming pattern as the share dialog: alpha 0.6 while open, restored to 1 on
        // dismiss.
        Window window = dialog5.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
                WindowManager.LayoutParams lp = PddSpxqActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                PddSpxqActivity.this.getWindow().setAttributes(lp);
            }
        });
        dialog5.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the marquee so timer ticks no longer post updates to this activity's views.
        if (timer != null) {
            timer.cancel();
        }
    }
}
