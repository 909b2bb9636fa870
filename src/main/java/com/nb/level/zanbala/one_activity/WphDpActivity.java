/*
 * Shows a store page: header text views are filled from intent extras and a two-column grid lists
 * that store's goods. A POST with act, cid and uid returns JSON that Gson parses into PddDpData.
 * Each goods entry is copied into a JavaBean in datas2, and then a worker thread posts the string
 * "pdd_dp_refresh_data" on EventBus. The main-thread subscriber builds a PddDpAdapter over datas2
 * and attaches it to the grid. Events reach the subscriber only between the EventBus register in
 * onCreate and the unregister in onDestroy.
 */
package com.nb.level.zanbala.one_activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddDpAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddDpData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class WphDpActivity extends AppCompatActivity {

    @BindView(R.id.pdd_dp_image)
    CircleImageView pddDpImage;
    @BindView(R.id.pdd_dp_text)
    TextView pddDpText;
    @BindView(R.id.pdd_dp_text3)
    TextView pddDpText3;
    @BindView(R.id.pdd_dp_text2)
    TextView pddDpText2;
    @BindView(R.id.pdd_dp_recycle)
    RecyclerView pddDpRecycle;
    @BindView(R.id.pdd_dp_text4)
    TextView pddDpText4;
    @BindView(R.id.pdd_dp_text5)
    TextView pddDpText5;
    @BindView(R.id.pdd_dp_text6)
    TextView pddDpText6;
    @BindView(R.id.lb_title)
    TextView lbTitle;
    /**
     * Read from DefaultShared in onCreate, defaulting to an empty string when nothing is stored;
     * uid is sent with the goods request.
     */
    String uid;
    /**
     * The one list that the network callback appends to and that every new PddDpAdapter is given,
     * so the grid shows whatever has accumulated here.
     */
    private List<JavaBean> datas2=new ArrayList<>();
    /**
     * Splits a fixed pixel gap between neighbouring items, leaving no outer gap on the first and
     * last column of each grid row.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space,Context mContext) {
            // The gap arrives in dp and is converted to pixels once, so later layout passes reuse
            // the stored value.
            this.space=dip2px(space,mContext);
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // For a middle item each side gets half the gap, so two neighbours together show one
            // full gap; with space 14 px each side gets 7.
            int pos=parent.getChildAdapterPosition(view);
            int span=((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if(pos%span==0){//首个条目不要左侧留白
                outRect.left=0;
                outRect.right=space/2;
            }else if(pos%span==(span-1)){
                outRect.left=space/2;
                outRect.right=0;
            }else{
                outRect.left=space/2;
                outRect.right=space/2;
            }
        }
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to nearest: 5 dp at density 2.75 gives 13.75 +
            // 0.5 = 14.25, so 14 px.
            return (int) (dpValue * scale + 0.5f);
        }
    }
    String utoken;

    String mall_name;
    String lgst_text;
    String desc_text;
    String serv_text;
    String sales_tip;
    PddDpAdapter adapter;
    /**
     * Set from the "cid" extra, which falls back to -1 when the intent does not carry it.
     */
    int cid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdd_dp_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Must be matched by the unregister in onDestroy; registering the same instance again
        // without unregistering throws.
        EventBus.getDefault().register(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // Runs after ButterKnife.bind because initView writes to the bound views.
        initView();
        initData();
    }

    private void initView() {



        //分辨率的宽
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();

        //分辨率的高
        int screenHeight = display.getHeight();
        Point outSize = new Point();
        display.getSize(outSize);
//获得显示面积的宽
        int x = outSize.x;
//获得显示面积的高
        int y = outSize.y;

        // Converts 1080 px to dp at the current density; at density 3.0 that is 1080 / 3 + 0.5 =
        // 360.5, cast to 360.
        int yy = px2dip(WphDpActivity.this, 1080);
        Log.d("ssdfggghyt5trrttr", "initView: "+  screenWidth+ "////" +screenHeight+ "///" +   px2dip(WphDpActivity.this, 1080)+ "////" +  px2dip(WphDpActivity.this, 2340));



        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        pddDpRecycle.setLayoutManager(gridLayoutManager);
        // Passes 5 dp, which the decoration converts to pixels with this activity's density.
        pddDpRecycle.addItemDecoration(new HorizontalItemDecoration(5,WphDpActivity.this));
        // The cast needs R.drawable.tx to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.tx)).getBitmap();
        pddDpImage.setImageBitmap(bm);


        // getStringExtra yields null for any missing extra, and that null is passed on to the text
        // views below.
        mall_name = getIntent().getStringExtra("mall_name");
        lgst_text = getIntent().getStringExtra("lgst_text");
        desc_text = getIntent().getStringExtra("desc_text");
        sales_tip = getIntent().getStringExtra("sales_tip");
        serv_text = getIntent().getStringExtra("serv_text");
        cid = getIntent().getIntExtra("cid", -1);

        lbTitle.setText(mall_name);

      pddDpText.setText(mall_name);
        pddDpText3.setText("已拼"+sales_tip+"件");

        pddDpText4.setText(lgst_text);
        pddDpText5.setText(desc_text);
        pddDpText6.setText(serv_text);

    }
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The inverse of dip2px, with the same round-to-nearest step.
        return (int) (pxValue / scale + 0.5f);
    }
    private void initData() {

        // Request parameters: the fixed action name, the store id taken from the intent, and the
        // stored user id.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getshopgoods");
        map.put("cid", cid);
        map.put("uid", uid);
        Log.d("ddfggyhhjjhyyttttg", "initData: "+cid);
        OkHttpUtil okHttpUtil = new OkHttpUtil(WphDpActivity.this);
        okHttpUtil.post4("https://www.shop.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson=new Gson();
                PddDpData pddListData = gson.fromJson(data, PddDpData.class);

                // An error reply or a null or empty goods list leaves datas2 untouched and posts no
                // refresh event.
                if (pddListData == null || pddListData.getData() == null || pddListData.getData().getGoods_info_list_response() == null
                        || pddListData.getData().getGoods_info_list_response().getGoods_list() == null || pddListData.getData().getGoods_info_list_response().getGoods_list().size() == 0) {
                    {
                    }

                } else {
                    // Each pass walks the whole getter chain again to reach entry i, mapping
                    // thumbnail, name, id, sales tip, coupon, group price and normal price onto
                    // JavaBean fields.
                    for (int i = 0; i < pddListData.getData().getGoods_info_list_response().getGoods_list().size(); i++
                    ) {
                        JavaBean javaBean=new JavaBean();
                        javaBean.setJavabean1(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getGoods_thumbnail_url());
                        javaBean.setJavabean2(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getGoods_name());
                        javaBean.setJavabean30(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getGoods_id());
                        javaBean.setJavabean3(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getSales_tip());
                        javaBean.setJavabean22(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getCoupon_discount());
                        javaBean.setJavabean23(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getMin_group_price());
                        javaBean.setJavabean24(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getMin_normal_price());
                        datas2.add(javaBean);

                    }
                    // The refresh is posted from a new thread; the MAIN thread mode on the
                    // subscriber brings delivery back to the UI thread.
                    new RequestThread().start();
                    Log.d("8888888d5dd", "onSuccess: "+datas2.size());

                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // The only accepted event is this exact string, compared without regard to case; any other
        // String posted on the bus is ignored.
        if ("pdd_dp_refresh_data".equalsIgnoreCase(message)) {
            // ThreadMode.MAIN already delivers on the UI thread, so runOnUiThread runs the block
            // at once here.
            runOnUiThread(new Runnable() {


                @Override
                public void run() {

                    Log.d("ddfghhcseeeee", "run333333333: "+datas2.size());
                    // A fresh adapter is created on every refresh event rather than reusing the
                    // field, and it wraps the same datas2 list.
                    adapter =new PddDpAdapter(datas2,WphDpActivity.this);

                    pddDpRecycle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    Log.d("ddfghhcseeeee", "run4444444444: "+datas2.size());
                }

            });

        }

    }
    private class RequestThread extends Thread {
        @Override
        public void run() {
            Log.d("ddfghhcseeeee", "run22222222: "+datas2.size());
            // Posting a plain String reaches every registered subscriber that takes a String
            // parameter.
            EventBus.getDefault().post("pdd_dp_refresh_data");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further refresh events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        // Tapping the fan_relative view closes this screen.
        finish();
    }
}
