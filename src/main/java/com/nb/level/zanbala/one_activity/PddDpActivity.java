/*
 * Shows a shop header and a two-column grid of that shop's goods. initView fills the header from
 * the starting Intent's extras and sets cid. initData sends cid and uid in a post4 request, and
 * the success callback turns each goods_list entry into a JavaBean in datas2. It then starts a
 * RequestThread that posts "pdd_dp_refresh_data" on the default EventBus, and onMessageEvent,
 * delivered on the main thread, builds a new PddDpAdapter over datas2 and attaches it.
 * Registration in onCreate and unregistration in onDestroy limit delivery to a live instance.
 */
package com.nb.level.zanbala.one_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

public class PddDpActivity extends AppCompatActivity {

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
    PddDpAdapter adapter;
    /**
     * Filled in the network callback and read on the main thread when the refresh event arrives;
     * the adapter is given this same list.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    String uid, utoken;
    @BindView(R.id.pdd_dp_text4)
    TextView pddDpText4;
    @BindView(R.id.pdd_dp_text5)
    TextView pddDpText5;
    @BindView(R.id.pdd_dp_text6)
    TextView pddDpText6;
    @BindView(R.id.lb_title)
    TextView lbTitle;
    String mall_name, lgst_text, desc_text, sales_tip, serv_text;
    /**
     * Shop id taken from the "cid" extra; it is -1 when the extra is absent.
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
        // Registration must come before initData, or the refresh event posted after the request
        // would find no subscriber.
        EventBus.getDefault().register(this);
        uid = (String) DefaultShared.getStringValue(PddDpActivity.this, "uid", "");
        utoken = (String) DefaultShared.getStringValue(PddDpActivity.this, "utoken", "");
        // initView runs first because it reads cid from the Intent, and initData sends that value.
        initView();
        initData();
    }

    private void initView() {
        WindowManager wm = this.getWindowManager();

        Display display = wm.getDefaultDisplay();

        int width = display.getWidth();

        int height = display.getHeight();

        Point outSize = new Point();
        display.getSize(outSize);
        int x = outSize.x;
        int y = outSize.y;
        // Example: at density 3.0, px2dip(1080) gives 1080 / 3 + 0.5 = 360.5, truncated to 360;
        // these values only feed the log line below.
        int dip = px2dip(this, 1080);
        Log.d("ssdfggghyt5trrttr", "initView: "+width+"////"+height+"///"+dip+"////"+px2dip(this,2340));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pddDpRecycle.setLayoutManager(gridLayoutManager);
        // A 5 dp gap, converted to pixels by the decoration's dip2px.
        pddDpRecycle.addItemDecoration(new HorizontalItemDecoration(5, this));

        // The avatar is always the bundled tx drawable and is not taken from the shop data.
        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.tx);
        Bitmap mBitmap = bd.getBitmap();
        pddDpImage.setImageBitmap(mBitmap);


        Intent intent = getIntent();
        mall_name = intent.getStringExtra("mall_name");
        lgst_text = intent.getStringExtra("lgst_text");
        desc_text = intent.getStringExtra("desc_text");
        sales_tip = intent.getStringExtra("sales_tip");
        serv_text = intent.getStringExtra("serv_text");
        cid = intent.getIntExtra("cid", -1);
        lbTitle.setText(mall_name);
        pddDpText.setText(mall_name);
        // sales_tip is inserted as given between the fixed prefix and suffix text.
        pddDpText3.setText("已拼" + sales_tip + "件");
        pddDpText4.setText(lgst_text);
        pddDpText5.setText(desc_text);
        pddDpText6.setText(serv_text);


    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole dp instead of
        // truncating.
        return (int) (pxValue / scale + 0.5f);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getshopgoods");
        map.put("cid", cid);
        map.put("uid", uid);
        Log.d("ddfggyhhjjhyyttttg", "initData: " + cid);
        new OkHttpUtil(this).post4("https://www.app-host.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new Gson();
                PddDpData pddListData = gson.fromJson(result, PddDpData.class);

                // When no goods come back, no thread is started and no adapter is ever attached,
                // so the grid stays empty.
                if (pddListData != null && pddListData.getData() != null && pddListData.getData().getGoods_info_list_response() != null
                        && pddListData.getData().getGoods_info_list_response().getGoods_list() != null && pddListData.getData().getGoods_info_list_response().getGoods_list().size() != 0) {
                    for (int i = 0; i < pddListData.getData().getGoods_info_list_response().getGoods_list().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getGoods_thumbnail_url());
                        javaBean.setJavabean2(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getGoods_name());
                        // The goods id goes into javabean30, while the thumbnail URL goes into
                        // javabean1.
                        javaBean.setJavabean30(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getGoods_id());
                        javaBean.setJavabean3(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getSales_tip());
                        javaBean.setJavabean22(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getCoupon_discount());
                        javaBean.setJavabean23(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getMin_group_price());
                        javaBean.setJavabean24(pddListData.getData().getGoods_info_list_response().getGoods_list().get(i).getMin_normal_price());

                        datas2.add(javaBean);
                    }
                    // The refresh goes through the event bus rather than setting the adapter here;
                    // onMessageEvent does that on the main thread.
                    RequestThread t2 = new RequestThread();
                    t2.start();
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String TAG) {
        // Every String posted on the default bus reaches this method; only this exact text,
        // ignoring case, triggers the refresh.
        if (("pdd_dp_refresh_data").equalsIgnoreCase(TAG)) {

            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("ddfghhcseeeee", "run333333333: " + datas2.size());
                    // A fresh adapter is built for each matching event, so the grid reflects the
                    // current contents of datas2.
                    adapter = new PddDpAdapter(datas2, PddDpActivity.this);
                    pddDpRecycle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    Log.d("ddfghhcseeeee", "run4444444444: " + datas2.size());
                }
            });
        }
    }

    private class RequestThread extends Thread {
        @Override
        public void run() {
            Log.d("ddfghhcseeeee", "run22222222: " + datas2.size());
            EventBus.getDefault().post("pdd_dp_refresh_data");

        }
    }

    /**
     * Adds horizontal spacing by grid column. The first column gets space/2 on its right only,
     * the last gets space/2 on its left only, and every other item gets space/2 on both sides.
     * Example: 5 dp at density 3.0 becomes (int) 15.5 = 15 px, so each half is 7 px.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

            if (position % span == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position % span == span - 1) {
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }

        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
}
