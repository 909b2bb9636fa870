/*
 * Shows one product's detail page. On creation it reads the login pair from shared preferences
 * and, from the launching intent, the product id, a main image url and a sale window given as
 * start and end hours. It then requests the product details and a notice list from the server. The
 * details reply fills prices, level-based commission amounts, comments, detail images and a video
 * or image pager, and the notice list drives a repeating fade-in ticker. Buy, add-to-cart and
 * quick-buy open bottom sheets only inside the sale window; spec choices made in a sheet come back
 * as EventBus events that fill that sheet and unlock ordering.
 */
package com.nb.level.zanbala.two_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bytedance.sdk.openadsdk.core.widget.RoundImageView;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter3;
import com.nb.level.zanbala.adapter.SpxqDialogAdapter;
import com.nb.level.zanbala.adapter.SpxqImageAdapter5;
import com.nb.level.zanbala.adapter.SpxqImageAdapter;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.BannerTextData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.SPXQData;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.one_activity.ShengjiZhongxinActivity;
import com.nb.level.zanbala.two_fragment.ClassOutCoustomFragment50;
import com.nb.level.zanbala.two_fragment.ClassOutCoustomFragment60;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.t17337715844.wek.wxapi.WxShareUtils;
import com.t17337715844.wek.wxapi.WxShareUtils2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SPXQActivity2 extends AppCompatActivity {

    /**
     * spxqImage receives the commenter's avatar through Glide, and spxqImage2 to spxqImage6 are
     * the five rating stars, made visible left to right according to the comment's star value.
     */
    @BindView(R.id.spxq_image) ImageView spxqImage;
    @BindView(R.id.spxq_image2) ImageView spxqImage2;
    @BindView(R.id.spxq_image3) ImageView spxqImage3;
    @BindView(R.id.spxq_image4) ImageView spxqImage4;
    @BindView(R.id.spxq_image5) ImageView spxqImage5;
    @BindView(R.id.spxq_image6) ImageView spxqImage6;

    @BindView(R.id.spxq_fahuao_text4) TextView spxqFahuaoText4;
    @BindView(R.id.spxq_fahuao_text8) TextView spxqFahuaoText8;
    @BindView(R.id.spxq_text7) TextView spxqText7;
    @BindView(R.id.spxq_text8) TextView spxqText8;
    @BindView(R.id.spxq_text10) TextView spxqText10;
    @BindView(R.id.spxq_text11) TextView spxqText11;
    @BindView(R.id.spxq_text58) TextView spxqText58;
    /**
     * spxqFahuaoText37 holds the level-dependent label and spxqFahuaoText36 the matching amount,
     * both written by the details callback.
     */
    @BindView(R.id.spxq_text37) TextView spxqFahuaoText37;
    @BindView(R.id.spxq_text36) TextView spxqFahuaoText36;
    /**
     * Bound to spxq2_text6 and shows the share earnings; the next field, bound to spxq2_text7,
     * shows the self-purchase savings, and both are hidden for level -1.
     */
    @BindView(R.id.spxq2_text6) TextView spxqFahuaoText38;
    @BindView(R.id.spxq2_text7) TextView spxqFahuaoText39;

    @BindView(R.id.spxq_text16) TextView spxqText16;
    @BindView(R.id.spxq_text5) TextView spxqText5;
    @BindView(R.id.spxq_text2) TextView spxqText2;
    @BindView(R.id.spxq_text4) TextView spxqText4;

    @BindView(R.id.product_details_text) TextView productDetailsText;
    @BindView(R.id.product_details_text2) TextView productDetailsText2;
    @BindView(R.id.product_details_viewpager) ViewPager productDetailsViewpager;

    /**
     * recyclerView shows comment pictures in a three-column grid fed from image_datas, while
     * spxqText14 is a RecyclerView that lists the detail images held in xiangqing_image.
     */
    @BindView(R.id.spxq_recycle) RecyclerView recyclerView;
    @BindView(R.id.spxq_text14) RecyclerView spxqText14;

    /**
     * Both adapters are built once in initView around the lists image_datas and xiangqing_image;
     * the details callback appends to those lists and then calls notifyDataSetChanged.
     */
    SpxqImageAdapter5 spxqImageAdapter5;
    SpxqImageAdapter imageAdapter;
    /**
     * dialog, dialog2 and dialog3 point at the buy, cart and quick-buy sheets while they are
     * showing, and each sheet's dismiss listener sets its field back to null; onEventMainThread
     * checks these fields in that order to decide which sheet gets a spec event.
     */
    Dialog dialog, dialog2, dialog3, dialog5;
    /**
     * Views inside the sheets are looked up again from the freshly inflated layout each time a
     * sheet opens, so they stay null until that sheet has been shown at least once.
     */
    ImageView imageView, imageView2, imageView3;
    TextView textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8;
    TextView textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16;
    TextView textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28;

    /**
     * Starts as a fixed non-null string, and the share sheet picks the message that includes name3
     * whenever it is non-null.
     */
    String name3 = "haha";
    String name;
    String name2;
    @BindView(R.id.spxq_line2) RelativeLayout spxqLine2;
    private List<String> urls = new ArrayList<>();
    /**
     * guige_kucun and guige_jiage only ever receive the stock and price of the first spec entry,
     * added in the details callback.
     */
    private List<String> guige_kucun = new ArrayList<>();
    private List<String> guige_jiage = new ArrayList<>();
    /**
     * Pager pages built by the details callback: the video fragment first when a video exists,
     * then the main-image fragment; the page order decides which tab onPageSelected highlights.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewadapter;
    private List<String> xiangqing_image = new ArrayList<>();
    private List<String> image_datas = new ArrayList<>();
    /**
     * Image list for the full-screen preview; only getDialog fills it, clearing it and adding the
     * intent url, so the other sheets preview whatever it holds at that moment.
     */
    private List<String> image = new ArrayList<>();//大图
    @BindView(R.id.spxq_line) LinearLayout spxqLine;
    @BindView(R.id.spxq_text20) ImageView imageView20;
    @BindView(R.id.banner_lunbo_image) RoundImageView bannerLunboImage;
    @BindView(R.id.banner_lunbo_text) TextView bannerLunboText;
    /**
     * Ticker entries built by initData7, read by the timer task through index.
     */
    private List<JavaBean> text_datas = new ArrayList<>();
    /**
     * specCode stays 0 until a spec event arrives and every order or cart button requires it to
     * equal 100; dialogCount, dialog2Count and dialog3Count mirror the quantity shown in each
     * sheet.
     */
    private int dialogCount = 1, specCode = 0;
    private int dialogNumber = 1, extraCount = 0;
    private int dialog2Count = 1,dialog3Count = 1;
    /**
     * Set to 1 when the details contained at least one comment and to 0 otherwise; the review link
     * only opens the review page when it is 1.
     */
    private int hasComments=0;

    /**
     * 1 means the product is already a favorite, which selects the filled favorite icon.
     */
    private int is_favorite;//是否收藏

    /**
     * Last bitmap loaded for sharing; it stays null until a share with a non-empty pic has
     * finished loading once.
     */
    private Bitmap bitmap2;
    /**
     * Screen size in pixels, captured in onCreate; height sets the height of the three order
     * sheets.
     */
    int width, height;
    /**
     * Commission ratios as strings from the details reply, plus the user's level turned into a
     * string such as "-1" or "2".
     */
    String fxbl, sjbl, yjbl, dqjb;

    /**
     * id is the product id from the intent; uid and utoken come from shared preferences and
     * default to empty strings, and both being empty is treated as logged out.
     */
    String id, uid, utoken;
    /**
     * guige2, yanse2, price and pic are filled by spec events for the buy and quick-buy sheets and
     * passed on to the order confirmation screen; price is also sent with the favorite request.
     */
    String guige2, yanse2;//颜色,规格
    String tiele;//标题
    String price;//成交价格
    String pic;//商品图片
    /**
     * Stays null until the details reply has been parsed; the three order sheets return early
     * while it is null because their spec lists come from it.
     */
    SPXQData spxqData;
    /**
     * startTime and endTime are hour-of-day strings from the intent, later parsed with
     * Integer.valueOf, which throws NumberFormatException if an extra is missing or not a whole
     * number.
     */
    private String startTime;
    private String endTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shangping_xiangqing);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Registration lets this activity receive the spec events from the sheets; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        uid = DefaultShared.getStringValue(SPXQActivity2.this, "uid", "");
        utoken = DefaultShared.getStringValue(SPXQActivity2.this, "utoken", "");

        // url is the product's main image, used for the sheet thumbnail, the preview list and the
        // favorite request.
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        startTime = getIntent().getStringExtra("time1");
        endTime = getIntent().getStringExtra("time2");

        // Raw pixel size of the default display; height * 7 / 10 later gives the sheet height.
        WindowManager wm = this.getWindowManager();
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();

        // initView must run before initData, because the details callback notifies adapters that
        // initView creates; initData7 runs independently and starts the notice ticker.
        initView();
        initData();
        initData7();//公告


        Log.d("sssss22343sxxxxx", "onCreate: " + id);
    }

    /**
     * Sets up the two lists that the details reply fills later: comment pictures in a vertical
     * three-column grid and detail images in a vertical single column.
     */
    private void initView() {
        Display display = getWindowManager().getDefaultDisplay();
        int width2 = display.getWidth();
        Log.d("s4d4d4d45dd1dd1d1", "width2 " + width2 + ";///");

        GridLayoutManager linearLayoutManager3 = new GridLayoutManager(SPXQActivity2.this, 3);
        linearLayoutManager3.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager3);
        spxqImageAdapter5 = new SpxqImageAdapter5(image_datas, SPXQActivity2.this);
        recyclerView.setAdapter(spxqImageAdapter5);
        // Nested scrolling is turned off for the list, as marked, and the same is done for the
        // detail image list below.
        recyclerView.setNestedScrollingEnabled(false);//关闭嵌套滚动

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(SPXQActivity2.this);
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        spxqText14.setLayoutManager(layoutManager2);
        imageAdapter = new SpxqImageAdapter(xiangqing_image, SPXQActivity2.this);
        spxqText14.setAdapter(imageAdapter);
        spxqText14.setNestedScrollingEnabled(false);//关闭嵌套滚动
    }

    /**
     * Posts the prodetail action with the login pair and product id; on success the whole JSON
     * reply is parsed into spxqData and every section of the page is filled from it in one pass.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "prodetail");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("proid", id);
        Log.d("2595222232325441", "onSuccess: " + uid + "/////" + id);
        OkHttpUtil okHttpUtil = new OkHttpUtil(SPXQActivity2.this);
        okHttpUtil.post("https://www.shop.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final String data) throws JSONException {
                Log.d("259sdffff5222232325441", "onSuccess: " + data);
                Gson gson = new Gson();
                spxqData = gson.fromJson(data, SPXQData.class);
                // The three ratios are kept as strings and only turned into numbers inside the
                // spec block below, so a reply without spec entries never parses them.
                sjbl = spxqData.getShengjihouyongjinbili();
                yjbl = spxqData.getYongjinbili();
                fxbl = spxqData.getFenxiangzhuanbili();

                // The numeric user level becomes a string so it can be compared with "-1", "0",
                // "1" and "2" below.
                dqjb = String.valueOf(spxqData.getUserjibie());

                spxqText5.setText(spxqData.getData().getTitle());//标题
                tiele = spxqData.getData().getTitle();
                // The count shown comes from the size of the guige list, which is also the list
                // the spec sheets display.
                spxqFahuaoText8.setText("有" + spxqData.getData().getGuige().size() + "种颜色分类可选");//颜色分类

                // The price, commission and description block only runs when at least one spec
                // entry exists, and it reads only the first entry.
                if (spxqData.getData().getGuigearray() != null&&spxqData.getData().getGuigearray().size()!=0) {//规格数组

                    // The pattern always prints two decimals, for example 3 becomes "3.00" and
                    // 1.234 becomes "1.23".
                    DecimalFormat df = new DecimalFormat("#####0.00");//默认格式为两位小数
                    // The first spec's profit is the base of every amount below; Double.valueOf
                    // throws on text that is not a number.
                    Double LiRun = Double.valueOf(spxqData.getData().getGuigearray().get(0).getProfile());//利润 纯利润
                    Double yjBl = Double.valueOf(yjbl);//佣金比例
                    Double sjBl = Double.valueOf(sjbl);//升级后*比例
                    Double fxBl = Double.valueOf(fxbl);//分享*比例

                    // Level -1 hides both the savings and share texts; every other level fills
                    // them.
                    if (dqjb.equalsIgnoreCase("-1")){
                        //不显示自购省钱和分享赚
                        spxqFahuaoText39.setVisibility(View.GONE);//自购省钱
                        spxqFahuaoText38.setVisibility(View.GONE);//分享赚
                    }else {
                        // Each amount is ratio times profit: with profit 10, yjbl 0.3 and fxbl 0.2
                        // the texts read savings 3.00 and share 2.00.
                        spxqFahuaoText39.setText("自购省：￥" + df.format(yjBl * LiRun));//自购省钱
                        spxqFahuaoText38.setText("，分享赚：￥" + df.format(fxBl * LiRun));//分享赚
                    }


                    // Levels -1, 0 and 1 each get their own label with profit times sjBl, and
                    // level 2 gets the self-purchase label with profit times yjBl; for example
                    // profit 10 with sjbl 0.5 at level 0 shows "￥5.00". Any other level leaves
                    // both views as the layout set them.
                    if (dqjb.equalsIgnoreCase("-1")){
                        spxqFahuaoText37.setText("升级赞粉可得：");
                        spxqFahuaoText36.setText("￥" + df.format(LiRun * sjBl));
                    } else if (dqjb.equalsIgnoreCase("0")){
                        spxqFahuaoText37.setText("升级赞客可得：");
                        spxqFahuaoText36.setText("￥" + df.format(LiRun * sjBl));
                    }else if (dqjb.equalsIgnoreCase("1")){
                        spxqFahuaoText37.setText("升级赞商可得：");
                        spxqFahuaoText36.setText("￥" + df.format(LiRun * sjBl));
                    }else if (dqjb.equalsIgnoreCase("2")){
                        spxqFahuaoText37.setText("自购可得：");
                        spxqFahuaoText36.setText("￥" + df.format(LiRun * yjBl));
                    }

                    // An empty description hides its view instead of showing blank text.
                    if (StringUtil.isNull(spxqData.getData().getContent())) {//商品描述
                        spxqText58.setVisibility(View.GONE);
                    } else {
                        spxqText58.setText(spxqData.getData().getContent());
                    }

                    guige_kucun.add(spxqData.getData().getGuigearray().get(0).getCount());//库存集合
                    guige_jiage.add(spxqData.getData().getGuigearray().get(0).getPrice());//价格集合
                    // spxqText4 shows the first spec's price as the original price and spxqText2
                    // the sale price.
                    spxqText4.setText(spxqData.getData().getGuigearray().get(0).getPrice());//原价
                    spxqText2.setText(spxqData.getData().getGuigearray().get(0).getSellPrice());//现价
                    // setFlags replaces all paint flags with strike-through alone, which is why
                    // anti-aliasing is switched back on in the next line.
                    spxqText4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                    spxqText4.getPaint().setAntiAlias(true);
                }

                spxqFahuaoText4.setText("销量：" + spxqData.getData().getXiaoliang());//销量

                is_favorite = spxqData.getData().getIs_favorite();//是否收藏
                Log.d("2555s5ss5s5s5s5", "onSuccess: " + is_favorite);

                // The favorite icon reflects the server's flag from the moment the page loads;
                // initData5 changes it later.
                if (is_favorite == 1) {
                    imageView20.setImageResource(R.mipmap.sc_xz);
                } else {
                    imageView20.setImageResource(R.mipmap.sc_wxz);
                }

                // Detail image urls are appended in order and the adapter is notified once after
                // the loop.
                if (spxqData.getData().getXiangqingtu()!=null&&spxqData.getData().getXiangqingtu().size()!=0) {
                    for (int i = 0; i < spxqData.getData().getXiangqingtu().size(); i++) {
                        xiangqing_image.add(spxqData.getData().getXiangqingtu().get(i));//详情图片集合
                    }
                    imageAdapter.notifyDataSetChanged();
                }


                spxqText16.setText(spxqData.getData().getGoumaixuzhi());//购买须知

                // A non-empty comment list shows the comment block and sets hasComments; otherwise
                // the block is hidden and the review link gets a placeholder text.
                if (spxqData.getData().getPl()!=null&&spxqData.getData().getPl().size() != 0) {//评论不为空时
                    spxqLine2.setVisibility(View.VISIBLE);
                    hasComments=1;

                    // Every pass writes into the same views, so after the loop they show the last
                    // comment's nickname, time, stars, content and avatar, while pictures from all
                    // comments pile up in image_datas.
                    for (int i = 0; i < spxqData.getData().getPl().size(); i++) {
                        spxqText7.setText(spxqData.getData().getPl().get(i).getNicheng());//昵称
                        spxqText8.setText(spxqData.getData().getPl().get(i).getAddtime());//时间

                        // Star values "1" to "5" reveal that many stars counting from spxqImage2;
                        // stars are only ever made visible here, never hidden again, and any other
                        // value changes none of them.
                        if (spxqData.getData().getPl().get(i).getStar().equalsIgnoreCase("1")){
                            spxqImage2.setVisibility(View.VISIBLE);
                        }else if (spxqData.getData().getPl().get(i).getStar().equalsIgnoreCase("2")){
                            spxqImage2.setVisibility(View.VISIBLE);
                            spxqImage3.setVisibility(View.VISIBLE);
                        }else if (spxqData.getData().getPl().get(i).getStar().equalsIgnoreCase("3")){
                            spxqImage2.setVisibility(View.VISIBLE);
                            spxqImage3.setVisibility(View.VISIBLE);
                            spxqImage4.setVisibility(View.VISIBLE);
                        }else if (spxqData.getData().getPl().get(i).getStar().equalsIgnoreCase("4")){
                            spxqImage2.setVisibility(View.VISIBLE);
                            spxqImage3.setVisibility(View.VISIBLE);
                            spxqImage4.setVisibility(View.VISIBLE);
                            spxqImage5.setVisibility(View.VISIBLE);
                        }else if (spxqData.getData().getPl().get(i).getStar().equalsIgnoreCase("5")){
                            spxqImage2.setVisibility(View.VISIBLE);
                            spxqImage3.setVisibility(View.VISIBLE);
                            spxqImage4.setVisibility(View.VISIBLE);
                            spxqImage5.setVisibility(View.VISIBLE);
                            spxqImage6.setVisibility(View.VISIBLE);
                        }

                        // An empty comment body shows the no-review placeholder instead.
                        if (StringUtil.isNull(spxqData.getData().getPl().get(i).getContent())) {//评论内容
                            spxqText10.setText("暂无评价");
                        } else {
                            spxqText10.setText(spxqData.getData().getPl().get(i).getContent());//评论内容
                        }
                        // The comment's picture urls are appended to the grid's list, and the
                        // adapter is notified after each comment.
                        for (int j = 0; j < spxqData.getData().getPl().get(i).getPic().size(); j++) {
                            image_datas.add(spxqData.getData().getPl().get(i).getPic().get(j));//图片路径
                        }
                        spxqImageAdapter5.notifyDataSetChanged();

                        // Glide shows the default avatar drawable while the head image loads.
                        Glide.with(SPXQActivity2.this).load(spxqData.getData().getPl().get(i).getUserhead()).asBitmap().placeholder(R.drawable.tx).into(spxqImage);

                    }
                }else {//评论为空时
                    hasComments=0;
                    spxqLine2.setVisibility(View.GONE);
                    spxqText11.setText("暂无评价");
                }

                // When a video exists, the video fragment is added first, so it becomes page 0,
                // and the first tab gets the highlighted style.
                if (!StringUtil.isNull(spxqData.getData().getVideo())){//调取视频
                    productDetailsText.setTextColor(getResources().getColor(R.color.colorText3));
                    productDetailsText2.setTextColor(getResources().getColor(R.color.colorText5));
                    productDetailsText.setBackgroundResource(R.drawable.yuanjiao_hongse);
                    productDetailsText2.setBackgroundResource(R.drawable.yuanjiao_huise);
                    fragments.add(ClassOutCoustomFragment50.newInstance(spxqData.getData().getVideo(), spxqData.getData().getZhutu()));
                }

                // With main images present, that fragment is added after any video; without a
                // video it becomes page 0 and the second tab gets the highlighted style.
                if (spxqData.getData().getZhutu() != null&&spxqData.getData().getZhutu().size()!=0) {//调取主图
                    if (StringUtil.isNull(spxqData.getData().getVideo())) {
                        productDetailsText2.setTextColor(getResources().getColor(R.color.colorText3));
                        productDetailsText.setTextColor(getResources().getColor(R.color.colorText5));
                        productDetailsText2.setBackgroundResource(R.drawable.yuanjiao_hongse);
                        productDetailsText.setBackgroundResource(R.drawable.yuanjiao_huise);
                    }
                    fragments.add(ClassOutCoustomFragment60.newInstance(spxqData.getData().getZhutu()));
                    Log.d(OkHttpUtil.TAG, "onSuccess5552236665212111: " + spxqData.getData().getZhutu().size());
                }

                // The pager adapter is built only after both optional fragments are added; an
                // offscreen limit equal to the page count keeps every page alive instead of
                // rebuilding it on swipe.
                viewadapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                Log.d(OkHttpUtil.TAG, "onSuccess5552236665212111: " + fragments.size());
                productDetailsViewpager.setAdapter(viewadapter);
                productDetailsViewpager.setOffscreenPageLimit(fragments.size());
                productDetailsViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Page 0 gives the first tab white text on the highlighted background and
                        // page 1 does the same for the second tab; the other tab goes back to
                        // grey.
                        if (i==0) {
                            productDetailsText.setTextColor(getResources().getColor(R.color.white));//白色
                            productDetailsText2.setTextColor(getResources().getColor(R.color.colorText5));
                            productDetailsText.setBackgroundResource(R.drawable.yuanjiao_hongse);
                            productDetailsText2.setBackgroundResource(R.drawable.yuanjiao_huise);
                        }else if (i==1){
                            productDetailsText2.setTextColor(getResources().getColor(R.color.white));//白色
                            productDetailsText.setTextColor(getResources().getColor(R.color.colorText5));
                            productDetailsText2.setBackgroundResource(R.drawable.yuanjiao_hongse);
                            productDetailsText.setBackgroundResource(R.drawable.yuanjiao_huise);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }

            @Override
            public void onError(String msg) {
                // On failure only a toast appears, and spxqData stays null, so the order sheets
                // will not open.
                MyToast.showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Sends an addcart request for the current product with the quantity as pnum; callers pass the
     * sheet's spec text first and its colour text second, so guige1 receives the spec label and
     * guige2 the colour.
     */
    private void initData2(String yanse, String guige, String number5) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "addcart");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        map.put("guige1", yanse);
        map.put("guige2", guige);
        map.put("pnum", number5);
        Log.d("236655888555", "initData2: " + number5 + "/////" + yanse + "/////" + guige);
        OkHttpUtil okHttpUtil = new OkHttpUtil(SPXQActivity2.this);
        okHttpUtil.post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("2595222232325441", "onSuccess: " + data);
                // Any success reply posts the string "Fragment_four_success" to EventBus
                // subscribers and shows the added toast, whatever the body says.
                EventBus.getDefault().post("Fragment_four_success");
                MyToast.showToast("已加入购物车");
            }

            @Override
            public void onError(String msg) {
                // On failure it only logs, so the user gets no message.
                Log.d("2595222232325441", "onSuccess: " + msg);

            }
        });
    }

    /**
     * Sends the favorite request; the server reply decides whether the product was added to or
     * removed from favorites, so the same call works for both directions.
     */
    private void initData5() {//提交收藏功能。
        Map<String, Object> map = new HashMap<>();
        map.put("act", "favoriteproduct");
        map.put("goodsid", id);
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 100);
        // pic sends the intent url and price sends the last spec price, which is still null if no
        // spec event came from the buy or quick-buy sheet.
        map.put("pic", url);
        map.put("title", tiele);
        map.put("zhekou", "");
        map.put("price", price);
        map.put("quan", "");
        map.put("yongjin", "");
        map.put("salesnum", "");
        map.put("mallname", "");//店铺名
        OkHttpUtil okHttpUtil = new OkHttpUtil(SPXQActivity2.this);
        okHttpUtil.post4("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("16ss1s21s2s1s2s1", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                ErroData cgData = gson.fromJson(data, ErroData.class);
                // The reply's message is compared with two fixed strings, one for added and one
                // for removed; only those update the icon and show a toast, and any other message
                // changes nothing.
                if (cgData.getMsg().equalsIgnoreCase("收藏成功")) {
                    // The icon and toast changes are posted through runOnUiThread so they run on
                    // the main thread whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView20.setImageResource(R.mipmap.sc_xz);
                            MyToast.showToast("收藏成功");
                        }
                    });
                } else if (cgData.getMsg().equalsIgnoreCase("取消收藏成功")) {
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
            public void onError(String msg) {
                Log.d("569515521121502", "onSuccess1111111111: " + msg);
            }
        });
    }

    /**
     * Records a user action for this product, where types is 1 for sharing, 2 for the buy button
     * and 4 for the favorite button in the callers shown here; the reply is only logged.
     */
    private void initData6(int type) {//提交商品动态
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticeadd");
        map.put("proid", id);
        map.put("uid", uid);
        map.put("pt", 100);
        map.put("utoken", utoken);
        map.put("types", type);

        Log.d("sssss22343sxxxxx", "onSuccess: " + "/////" + id + "////https:" + type);
        OkHttpUtil okHttpUtil = new OkHttpUtil(SPXQActivity2.this);
        okHttpUtil.post4("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess2222222: " + data);
            }

            @Override
            public void onError(String msg) {
                Log.d("569515521121502", "onSuccess1111111111: " + msg);
            }
        });
    }

    /**
     * Requests the notice list for this product, converts each item into a JavaBean with content,
     * nickname and avatar url, and starts the ticker when at least one notice exists.
     */
    private void initData7() {//请求商品动态列表
        Map<String, Object> map = new HashMap<>();
        map.put("act", "pronoticelist");
        map.put("proid", id);
        map.put("pt", 100);
        map.put("uid", uid);
        map.put("utoken", utoken);
        OkHttpUtil okHttpUtil = new OkHttpUtil(SPXQActivity2.this);
        okHttpUtil.post4("https://www.shop.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssss22343sxxxxx", "onSuccess2222222: " + data);
                Gson gson = new Gson();
                BannerTextData bannerTextData = gson.fromJson(data, BannerTextData.class);
                // An empty or missing list leaves text_datas empty and never starts the timer, so
                // the notice bar stays as the layout set it.
                if (bannerTextData.getData().getList()!=null&&bannerTextData.getData().getList().size() != 0) {
                    for (int i = 0; i < bannerTextData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(bannerTextData.getData().getList().get(i).getContent());//内容
                        javaBean.setJavabean2(bannerTextData.getData().getList().get(i).getNicheng());//昵称
                        javaBean.setJavabean3(bannerTextData.getData().getList().get(i).getUserhead());//头像
                        text_datas.add(javaBean);
                    }
                    // Skipping this once the activity is destroyed matters because onDestroy has
                    // already cancelled any timer, and a new one started now would run with
                    // nothing left to stop it.
                    if (!isDestroyed()) {
                        startTextsAnimation();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("569515521121502", "onSuccess1111111111: " + msg);
            }
        });
    }

    //不停地显示消息
    Timer timer;
    /**
     * Cancels any earlier timer before creating a new one, so repeated calls never leave two
     * tickers running.
     */
    private void startTextsAnimation() {
        if (timer != null) {//定时器
            timer.cancel();
            timer = null;
        }
        timer = new Timer();

        // Fires immediately and then every 5000 ms on the Timer's own thread, advancing to the
        // next notice each time.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // index starts at -1, so the first tick shows item 0; with three notices the
                // sequence is 0, 1, 2, 0, 1 and so on.
                index++;
                if (index > text_datas.size() - 1) {
                    index = 0;
                }
                // The index is copied into a final local so the UI runnable shows the entry chosen
                // on this tick even if the next tick changes index first.
                final int shown = index;


                // View changes have to run on the main thread, so the timer thread hands them over
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        spxqLine.setVisibility(View.VISIBLE);

                        // An empty avatar url shows the default drawable instead of starting a
                        // Glide load.
                        if (StringUtil.isNull(text_datas.get(shown).getJavabean3())) {
                            bannerLunboImage.setImageResource(R.drawable.tx);
                        } else {
                            Glide.with(SPXQActivity2.this).load(text_datas.get(shown).getJavabean3()).asBitmap().placeholder(R.drawable.tx).into(bannerLunboImage);
                        }
                        // The nickname is joined directly in front of the content with no
                        // separator.
                        bannerLunboText.setText(text_datas.get(shown).getJavabean2() + text_datas.get(shown).getJavabean1());


                        // Timeline on each tick: fade in from 0.1 to full over the first 1000 ms,
                        // hold until 3000 ms, fade out to 0 by 4000 ms, then stay hidden through
                        // fill-after until the next tick at 5000 ms.
                        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.1f, 1.0f);
                        alphaAnimation2.setDuration(1000);  //设定动画时长
                        alphaAnimation2.setFillAfter(true);  //动画效果执行完毕后View对象不回到动画开始之前的状态
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(alphaAnimation2);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
                        alphaAnimation.setDuration(1000);  //设定动画时长
                        alphaAnimation.setStartOffset(3000);//延迟
                        alphaAnimation.setFillAfter(true);  //动画效果执行完毕后View对象不回到动画开始之前的状态
                        animationSet.addAnimation(alphaAnimation);
                        animationSet.setFillAfter(true);
                        spxqLine.startAnimation(animationSet);  //启动动画效果

                    }
                });
            }
        }, 0, 5000);//延迟时间，执行间隔
    }

    /**
     * Starts at -1 so that the first increment selects entry 0.
     */
    int index = -1;
    String url;

    /**
     * Cancels the ticker so it stops posting UI work to a destroyed activity, and unregisters from
     * EventBus to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single click handler for the page's buttons, dispatched by view id.
     */
    @OnClick({R.id.fan_relative_image, R.id.fan_relative_image2, R.id.spxq_text11, R.id.spxq_text17, R.id.spxq_text18, R.id.spxq_text19, R.id.spxq_fahuao_relative,
            R.id.spxq_relative5, R.id.spxq_text38})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative_image:
                finish();
                break;
            // The share button records action type 1 before the share sheet opens, and each
            // completed share records type 1 again.
            case R.id.fan_relative_image2:
                initData6(1);
                getDialog4();
                break;
            // Favorite toggles on the server and records action type 4.
            case R.id.spxq_relative5://收藏
                initData5();
                initData6(4);
                break;
            // Quick buy: the current hour from "HH" is compared with the intent's start and end
            // hours, and the quick-buy sheet opens only when start is at most the hour and the
            // hour is before end.
            case R.id.spxq_fahuao_relative:
                SimpleDateFormat formatHour2 = new SimpleDateFormat("HH");
                Date now2 = new Date(System.currentTimeMillis());
                String str22 = formatHour2.format(now2);//形如：11
                String str42 = startTime;
                String str52 = endTime;

                // For example with start 10 and end 22: hour 9 shows the not-started toast, hour
                // 22 the ended toast, and hour 15 opens the sheet.
                Integer current2=Integer.valueOf(str22);
                Integer start2=Integer.valueOf(str42);
                Integer end2=Integer.valueOf(str52);

                if (current2.intValue()<start2.intValue()){
                    MyToast.showToast("还没有开始哦！敬请期待");
                }else if (current2.intValue()>=end2.intValue()){
                    MyToast.showToast("已经结束了哦！记得下次早点来哦！");
                }else if (current2.intValue()>=start2.intValue()&&current2.intValue()<end2.intValue()){
                    getDialog3();
                }
                break;
            // The buy button records action type 2 before the time check, so the action is sent
            // even when the window is closed.
            case R.id.spxq_text18://提交购买
                initData6(2);
                SimpleDateFormat formatHour = new SimpleDateFormat("HH");
                Date now = new Date(System.currentTimeMillis());
                String str2 = formatHour.format(now);//形如：11
                String str4 = startTime;//开始时间
                String str5 = endTime;//结束时间
                Log.d("222322222", formatHour.format(now) + "///" + str4 + "///" + str5);

                Integer current=Integer.valueOf(str2);
                Integer start=Integer.valueOf(str4);
                Integer end=Integer.valueOf(str5);

                if (current.intValue()<start.intValue()){
                    MyToast.showToast("还没有开始哦！敬请期待");
                }else if (current.intValue()>=end.intValue()){
                    MyToast.showToast("已经结束了哦！记得下次早点来哦！");
                }else if (current.intValue()>=start.intValue()&&current.intValue()<end.intValue()){
                    getDialog();
                }
                break;
            // Add to cart uses the same hour window as buying and opens the cart sheet only inside
            // it.
            case R.id.spxq_text17://加入购物车
                SimpleDateFormat formatHour3 = new SimpleDateFormat("HH");
                Date now3 = new Date(System.currentTimeMillis());
                String str23 = formatHour3.format(now3);//形如：11
                String str43 = startTime;//开始时间
                String str53 = endTime;//结束时间
                Log.d("222322222", formatHour3.format(now3) + "///" + specCode + "///" + extraCount);

                Integer current3=Integer.valueOf(str23);
                Integer start3=Integer.valueOf(str43);
                Integer end3=Integer.valueOf(str53);
                if (current3.intValue()<start3.intValue()){
                    MyToast.showToast("还没有开始哦！敬请期待");
                }else if (current3.intValue()>=end3.intValue()){
                    MyToast.showToast("已经结束了哦！记得下次早点来哦！");
                }else if (current3.intValue()>=start3.intValue()&&current3.intValue()<end3.intValue()){
                    getDialog2();
                }
                break;
            // With both uid and utoken empty only a login toast appears; otherwise the string
            // "getDialog" is posted to EventBus subscribers and this page closes.
            case R.id.spxq_text19://返回前端页面
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                } else {
                    EventBus.getDefault().post("getDialog");
                    finish();
                }
                break;
            case R.id.spxq_text38://进入升级中心
                Intent intent1 = new Intent(SPXQActivity2.this, ShengjiZhongxinActivity.class);//升级中心。
                startActivity(intent1);
                break;

            // The review page opens only when the details reply contained comments.
            case R.id.spxq_text11://查看评价
                if (hasComments == 1) {
                    Intent intent = new Intent(SPXQActivity2.this, PingJiaActivity.class);
                    intent.putExtra("proid", id);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Routes a spec choice to the sheet that is open, checking dialog, then dialog2, then dialog3,
     * which works because each sheet's dismiss listener nulls its field. POSTING mode runs this on
     * the poster's thread, and specCode from getMsg6 is what unlocks the order buttons.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(SpxqDialogAdapter.StringEvent stringEvent) {
        Log.d("onRecyclerItemClick", "onEventMainThread: ddddddddddd");
        if (dialog != null) {
            Log.d("onRecyclerItemClick", "onEventMainThread: ddddddddddd222222");
            // The buy sheet keeps spec, colour, price and image in fields because its confirm
            // button passes them on to the order screen.
            specCode = stringEvent.getMsg6();
            guige2 = stringEvent.getMsg4();
            yanse2 = stringEvent.getMsg5();
            price = stringEvent.getMsg();
            pic = stringEvent.getMsg3();//商品主图

            textView.setText(stringEvent.getMsg());//价格
            textView2.setText("库存" + stringEvent.getMsg2() + "件");//库存
            GlidLoad.SetImagView(SPXQActivity2.this, stringEvent.getMsg3(), imageView);//图片
            textView3.setText(stringEvent.getMsg4());//规格
            textView4.setText(stringEvent.getMsg5());//颜色
        } else if (dialog2  != null) {
            Log.d("onRecyclerItemClick", "onEventMainThread: ddddddddddd3333333");
            specCode = stringEvent.getMsg6();
            textView9.setText(stringEvent.getMsg());//价格
            textView10.setText("库存" + stringEvent.getMsg2() + "件");//库存
            GlidLoad.SetImagView(SPXQActivity2.this, stringEvent.getMsg3(), imageView2);//图片
            textView11.setText(stringEvent.getMsg4());//规格
            textView12.setText(stringEvent.getMsg5());//颜色
        }else if (dialog3  != null) {
            Log.d("onRecyclerItemClick", "onEventMainThread: ddddddddddd444444");
            specCode = stringEvent.getMsg6();
            guige2 = stringEvent.getMsg4();
            yanse2 = stringEvent.getMsg5();
            price = stringEvent.getMsg();
            pic = stringEvent.getMsg3();//商品主图

            textView20.setText(stringEvent.getMsg());//价格
            textView21.setText("库存" + stringEvent.getMsg2() + "件");//库存
            GlidLoad.SetImagView(SPXQActivity2.this, stringEvent.getMsg3(), imageView3);//图片
            textView22.setText(stringEvent.getMsg4());//规格
            textView23.setText(stringEvent.getMsg5());//颜色
        }
    }

    /**
     * Opens the buy-now bottom sheet: spec list, quantity stepper, image preview and a confirm
     * button that moves on to order confirmation.
     */
    private void getDialog() {//立即购买
        if (spxqData == null) {
            return;
        }
        View v = LayoutInflater.from(this).inflate(R.layout.shangping_xiangqing_dialog, null);
        dialog = new Dialog(SPXQActivity2.this, R.style.dialogMinWidth);
        imageView = v.findViewById(R.id.spxq_dialog_image);
        textView = v.findViewById(R.id.spxq_dialog_text2);
        textView2 = v.findViewById(R.id.spxq_dialog_text3);
        textView3 = v.findViewById(R.id.spxq_dialog_text12);
        textView4 = v.findViewById(R.id.spxq_dialog_text13);
        textView5 = v.findViewById(R.id.spxq_dialog_text10);
        textView6 = v.findViewById(R.id.spxq_dialog_text9);
        textView7 = v.findViewById(R.id.spxq_dialog_text8);
        textView8 = v.findViewById(R.id.spxq_dialog_text11);
        final RecyclerView recyclerView = v.findViewById(R.id.spxq_dialog_recycle);

        // The preview list is reset to the single main image each time this sheet opens.
        image.clear();
        image.add(url);

        GlidLoad.SetImagView(SPXQActivity2.this, url, imageView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(SPXQActivity2.this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spec list is built from the colour list and the spec array of the loaded details;
        // choices come back through onEventMainThread.
        SpxqDialogAdapter lbAdapter = new SpxqDialogAdapter(spxqData.getData().getGuige(), spxqData.getData().getGuigearray(), SPXQActivity2.this);
        recyclerView.setAdapter(lbAdapter);
        lbAdapter.notifyDataSetChanged();

        //数量减
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCount = Integer.valueOf(textView6.getText().toString()) - 1;
                if (dialogCount <= 0) {
                    MyToast.showToast("已减到最少了，不能在减了");
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogNumber = dialogCount - 1;
                            dialogCount = Integer.valueOf(textView6.getText().toString()) - 1;
                            textView6.setText("" + dialogCount);
                        }
                    });
                }
            }
        });

        //数量加
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCount = Integer.valueOf(textView6.getText().toString()) + 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogNumber = (int) (dialogCount + 1);
                        textView6.setText("" + dialogCount);
                    }
                });
            }
        });

        //预览图
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog5(image);
            }
        });

        //确认下单
        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specCode != 100) {
                    MyToast.showToast("请你选择商品规格");
                } else {
                    Intent intent = new Intent(SPXQActivity2.this, QueRenDingdanActivity.class);
                    intent.putExtra("shangping_id", id);//商品id
                    intent.putExtra("shangping_number", textView6.getText().toString());//商品数量
                    intent.putExtra("guige", guige2);//规格
                    intent.putExtra("yanse", yanse2);//颜色
                    intent.putExtra("pic", pic);//商品图片
                    intent.putExtra("price", price);//价格
                    intent.putExtra("title", tiele);//标题

                    startActivity(intent);
                    // Dismissing the sheet first runs its listener, which restores the page's
                    // alpha and nulls dialog before this page finishes.
                    dialog.dismiss();
                    finish();
                }
            }
        });

        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现圆角透明背景
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet height is 70% of the screen height, passed through px2dip and back through
        // dip2px; for example a height of 1920 gives 1920 * 7 / 10 = 1344 px before those
        // conversions.
        int a3 = DensityUtil.px2dip(SPXQActivity2.this, height * 7 / 10);
        layoutParams.height = DensityUtil.dip2px(SPXQActivity2.this, a3);
        Log.d("266442213132213213", "getDialog: " + height + "///////" + a3 + "/////" + layoutParams.height);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The page window is dimmed to 0.6 alpha while the sheet is up, and the dismiss listener
        // puts it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();//对话框的透明度
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {//退出对话框 使界面恢复原来的透明度
                SPXQActivity2.this.dialog = null;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();
    }

    /**
     * Opens the add-to-cart sheet, which has the same layout roles as the buy sheet but a single
     * button that calls initData2 instead of opening the order screen.
     */
    private void getDialog2() {//加入购物车
        if (spxqData == null) {
            return;
        }
        View w = LayoutInflater.from(this).inflate(R.layout.shangping_xiangqing_dialog2, null);
        dialog2 = new Dialog(SPXQActivity2.this, R.style.dialogMinWidth);
        imageView2 = w.findViewById(R.id.spxq_dialog_image);
        textView9 = w.findViewById(R.id.spxq_dialog_text2);
        textView10 = w.findViewById(R.id.spxq_dialog_text3);
        textView11 = w.findViewById(R.id.spxq_dialog_text12);
        textView12 = w.findViewById(R.id.spxq_dialog_text13);
        textView13 = w.findViewById(R.id.spxq_dialog_text10);
        textView14 = w.findViewById(R.id.spxq_dialog_text9);
        textView15 = w.findViewById(R.id.spxq_dialog_text8);
        textView16 = w.findViewById(R.id.spxq_dialog_text11);
        final RecyclerView recyclerView = w.findViewById(R.id.spxq_dialog_recycle);
        // The thumbnail shows the intent's main image, while the preview still uses the image list
        // that getDialog last filled.
        GlidLoad.SetImagView(SPXQActivity2.this, url, imageView2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(SPXQActivity2.this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SpxqDialogAdapter lbAdapter = new SpxqDialogAdapter(spxqData.getData().getGuige(), spxqData.getData().getGuigearray(), SPXQActivity2.this);
        recyclerView.setAdapter(lbAdapter);

        lbAdapter.notifyDataSetChanged();


        //数量减
        textView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2Count = Integer.valueOf(textView14.getText().toString()) - 1;
                if (dialog2Count <= 0) {
                    MyToast.showToast("已减到最少了，不能在减了");
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView14.setText("" + dialog2Count);
                        }
                    });
                }
            }
        });

        //数量加
        textView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2Count = Integer.valueOf(textView14.getText().toString()) + 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView14.setText("" + dialog2Count);
                    }
                });
                }
        });

        //预览图
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog5(image);
            }
        });

        //加入购物车
        textView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specCode != 100) {
                    MyToast.showToast("请你选择商品规格");
                } else {
                    initData2(textView11.getText().toString(), textView12.getText().toString(), textView14.getText().toString());
                }
            }
        });

        dialog2.setContentView(w);
        Window dialogWindow2 = dialog2.getWindow();
        dialogWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现圆角透明背景
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
        int a3 = DensityUtil.px2dip(SPXQActivity2.this, height * 7 / 10);
        layoutParams2.height = DensityUtil.dip2px(SPXQActivity2.this, a3);
        Log.d("266442213132213213", "getDialog: " + height + "///////" + a3 + "/////" + layoutParams2.height);
        dialogWindow2.setAttributes(layoutParams2);
        dialogWindow2.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//对话框的透明度
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog2.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {//退出对话框 使界面恢复原来的透明度
                dialog2 = null;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog2.show();
    }

    /**
     * Opens the quick-buy sheet, which offers both add-to-cart and confirm-order; the time check
     * in onViewClicked decides whether it opens at all.
     */
    private void getDialog3() {//自营商品-马上抢购
        if (spxqData == null) {
            return;
        }
        View w = LayoutInflater.from(this).inflate(R.layout.shangping_xiangqing_dialog3, null);
        dialog3 = new Dialog(SPXQActivity2.this, R.style.dialogMinWidth);
        imageView3 = w.findViewById(R.id.spxq_dialog_image);
        textView20 = w.findViewById(R.id.spxq_dialog_text2);
        textView21 = w.findViewById(R.id.spxq_dialog_text3);
        textView22 = w.findViewById(R.id.spxq_dialog_text12);
        textView23 = w.findViewById(R.id.spxq_dialog_text13);
        textView24 = w.findViewById(R.id.spxq_dialog_text10);
        textView25 = w.findViewById(R.id.spxq_dialog_text9);
        textView26 = w.findViewById(R.id.spxq_dialog_text8);
        textView27 = w.findViewById(R.id.spxq_dialog_text16);
        textView28 = w.findViewById(R.id.spxq_dialog_text17);
        final RecyclerView recyclerView = w.findViewById(R.id.spxq_dialog_recycle);
        GlidLoad.SetImagView(SPXQActivity2.this, url, imageView3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(SPXQActivity2.this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SpxqDialogAdapter lbAdapter = new SpxqDialogAdapter(spxqData.getData().getGuige(), spxqData.getData().getGuigearray(), SPXQActivity2.this);
        recyclerView.setAdapter(lbAdapter);

        lbAdapter.notifyDataSetChanged();

        //数量减
        textView24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3Count = Integer.valueOf(textView25.getText().toString()) - 1;
                if (dialog3Count <= 0) {
                    MyToast.showToast("已减到最少了，不能在减了");
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView25.setText("" + dialog3Count);
                        }
                    });
                }
            }
        });

        //数量加
        textView26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3Count = Integer.valueOf(textView25.getText().toString()) + 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView25.setText("" + dialog3Count);
                    }
                });
            }
        });

        //加入购物车
        textView27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specCode != 100) {
                    MyToast.showToast("请你选择商品规格");
                } else {
                    initData2(textView22.getText().toString(), textView23.getText().toString(), textView25.getText().toString());
                }
            }
        });

        //预览图
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog5(image);
            }
        });

        //确认下单
        textView28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specCode != 100) {
                    MyToast.showToast("请你选择商品规格");
                } else {
                    Intent intent = new Intent(SPXQActivity2.this, QueRenDingdanActivity.class);
                    intent.putExtra("shangping_id", id);//商品id
                    intent.putExtra("shangping_number", textView25.getText().toString());//商品数量
                    intent.putExtra("guige", guige2);//规格
                    intent.putExtra("yanse", yanse2);//颜色
                    intent.putExtra("pic", pic);//商品图片
                    intent.putExtra("price", price);//价格
                    intent.putExtra("title", tiele);//标题

                    startActivity(intent);
                    dialog3.dismiss();
                    finish();
                }
            }
        });

        dialog3.setContentView(w);
        Window dialogWindow2 = dialog3.getWindow();
        dialogWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现圆角透明背景
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
        int a3 = DensityUtil.px2dip(SPXQActivity2.this, height * 7 / 10);
        layoutParams2.height = DensityUtil.dip2px(SPXQActivity2.this, a3);
        Log.d("266442213132213213", "getDialog: " + height + "///////" + a3 + "/////" + layoutParams2.height);
        dialogWindow2.setAttributes(layoutParams2);
        dialogWindow2.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//对话框的透明度
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog3.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {//退出对话框 使界面恢复原来的透明度
                dialog3 = null;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog3.show();
    }

    /**
     * Item decoration that spaces items horizontally so that each gap between neighbours equals
     * the full space, with no extra margin on the outer edges.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        /**
         * The space is given in dp and stored in pixels; for example 10 dp at density 3 becomes 30
         * px.
         */
        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int allCount = parent.getAdapter().getItemCount();

            // The first item gets half the space on its right, the last item half on its left, and
            // middle items half on both sides, so neighbours add up to one full space. A single
            // item matches the first branch, since position 0 is tested first.
            if (position == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position == allCount - 1) {
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }

        }

        /**
         * Rounds to the nearest pixel by adding 0.5 before truncation; for example 10 dp at
         * density 2.75 gives 28.0, which becomes 28.
         */
        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * Opens the share sheet with two targets, one using WxShareUtils and one using WxShareUtils2;
     * both need a login and both record action type 1 after sharing.
     */
    private void getDialog4() {//弹出框分享

        View view1 = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        // Declared as a local, so it does not set the dialog2 field that onEventMainThread uses to
        // route spec events.
        final Dialog dialog2 = new Dialog(this, R.style.dialogMinWidth);
        dialog2.setContentView(view1);
        LinearLayout linearLayout = view1.findViewById(R.id.share_dialog_hy);
        LinearLayout linearLayout2 = view1.findViewById(R.id.share_dialog_ot);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both uid and utoken empty, tapping shows a login toast and opens the login
                // screen instead of sharing.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(SPXQActivity2.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    if (name3 != null) {//会员分享
                        // With no spec image in pic, the share uses bitmap2 as it stands, which is
                        // null unless an earlier share loaded an image.
                        if (StringUtil.isNull(pic)) {
                            WxShareUtils.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:" + name3 + "向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                            initData6(1);
                        } else {
                            // The image is loaded as a bitmap in the background, and the share,
                            // dismissal and recording only happen once Glide delivers it.
                            Glide.with(SPXQActivity2.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap b2 = null;
                                    // The loaded image is scaled to 30 by 30 pixels with filtering
                                    // to serve as the share thumbnail.
                                    b2 = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);
                                    WxShareUtils.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:" + name3 + "向你分享一个好物", tiele, b2);//真正分享出去
                                    dialog2.dismiss();
                                    initData6(1);
                                }
                            });
                        }
                    } else {//普通用户

                        if (StringUtil.isNull(pic)) {
                            WxShareUtils.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                            initData6(1);
                        } else {
                            Glide.with(SPXQActivity2.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap b2 = null;
                                    b2 = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);
                                    WxShareUtils.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:向你分享一个好物", tiele, b2);//真正分享出去
                                    dialog2.dismiss();
                                    initData6(1);
                                }
                            });
                        }
                    }
                }
            }
        });
        // The second target repeats the same login check, message choice and image loading as the
        // first, but sends through WxShareUtils2.
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent = new Intent(SPXQActivity2.this, LongActivity2.class);
                    startActivity(intent);
                } else {
                    if (name3 != null) {//会员分享
                        if (StringUtil.isNull(pic)) {
                            WxShareUtils2.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:" + name3 + "向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                            initData6(1);
                        } else {
                            Glide.with(SPXQActivity2.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap b2 = null;
                                    b2 = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);//缩放为缩略图
                                    WxShareUtils2.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:" + name3 + "向你分享一个好物", tiele, b2);
                                    dialog2.dismiss();
                                    initData6(1);
                                }
                            });
                        }
                    } else {//普通用户
                        if (StringUtil.isNull(pic)) {
                            WxShareUtils2.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:向你分享一个好物", tiele, bitmap2);
                            dialog2.dismiss();
                            initData6(1);
                        } else {
                            Glide.with(SPXQActivity2.this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap2 = resource;
                                    Bitmap b2 = null;
                                    b2 = Bitmap.createScaledBitmap(bitmap2, 30, 30, true);
                                    WxShareUtils2.shareWeb(SPXQActivity2.this, "WX_APP_ID_PLACEHOLDER", "http://app.download.example/down/download.html", "赞巴啦:向你分享一个好物", tiele, b2);
                                    dialog2.dismiss();
                                    initData6(1);
                                }
                            });
                        }
                    }
                }
            }
        });


        Window dialogWindow = dialog2.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现圆角透明背景
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The share sheet has a fixed height of 128 dp across the full width at the bottom of the
        // screen.
        layoutParams.height = DensityUtil.dip2px(SPXQActivity2.this, 128);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//对话框的透明度
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog2.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {//退出对话框 使界面恢复原来的透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog2.show();
    }

    /**
     * Shows the given image urls in a full-screen pager dialog, dimming the page behind it until
     * the dialog is dismissed.
     */
    private void getDialog5(final List<String> list2) {//弹出对话框
        View view55 = LayoutInflater.from(this).inflate(R.layout.dialog_image_banner, null);
        dialog5 = new Dialog(SPXQActivity2.this, R.style.dialogMinWidth);
        dialog5.setContentView(view55);
        final ViewPager viewPager = view55.findViewById(R.id.two_fragment_banner2);
        RecommendViewPagerAdapter3 viewPagerAdapter3 = new RecommendViewPagerAdapter3(SPXQActivity2.this, list2);
        viewPager.setAdapter(viewPagerAdapter3);

        Window dialogWindow = dialog5.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现圆角透明背景
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both width and height match the parent, so the preview covers the whole window, centred.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//对话框的透明度
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog5.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {//退出对话框 使界面恢复原来的透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog5.show();
    }
}
