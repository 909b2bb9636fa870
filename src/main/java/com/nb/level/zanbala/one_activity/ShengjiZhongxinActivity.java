/*
 * Shows a membership level screen: a header with the user's avatar, nickname and level, and two
 * linked pagers over three benefit pages. initView builds three fragments for the lower pager and
 * three title cards for the upper one. The cards are scaled by GalleryTransformer2, and both
 * pagers start on the middle page. initData then posts the stored uid and utoken and, on success,
 * fills the header. The views must be bound and the credentials read before initData runs.
 */
package com.nb.level.zanbala.one_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter2;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.ZanfenData;
import com.nb.level.zanbala.one_Fragment.ShengjiZhongxinZanFenFragment;
import com.nb.level.zanbala.one_Fragment.ShengjiZhongxinZanKeFragment;
import com.nb.level.zanbala.one_Fragment.ShengjiZhongxinZanShangFragment;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LdViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ShengjiZhongxinActivity extends AppCompatActivity {

    @BindView(R.id.qyzx_image)
    ImageView qyzxImage;
    @BindView(R.id.qyzx_text)
    TextView qyzxText;
    @BindView(R.id.qyzx_text2)
    TextView qyzxText2;
    /**
     * fragments and datas are parallel: index i of datas is the title card for fragment i.
     */
    private List<Fragment> fragments;
    private List<String> datas;//ViewBagerView要显示的内容
    private RecommendViewPagerAdapter2 pagerAdapter;//显示ViewPager的数据
    ViewPagerAdapter adapter;
    @BindView(R.id.topPager)
    LdViewpager topPager;
    @BindView(R.id.bottomPager)
    LdViewpager bottomPager;
    private String uid;
    private String utoken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZanBaLaApplication.addActivity(ShengjiZhongxinActivity.this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        // ButterKnife.bind must follow setContentView, because the bound views exist only after
        // the layout is inflated.
        setContentView(R.layout.shengji_zhongxin_activity);
        ButterKnife.bind(this);

        // Missing values fall back to an empty string rather than null, so the request map never
        // holds a null credential.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        initView();

        initData();
    }

    //初始化界面数据
    private void initView() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new ShengjiZhongxinZanFenFragment());
        fragments.add(new ShengjiZhongxinZanKeFragment());
        fragments.add(new ShengjiZhongxinZanShangFragment());

        datas = new ArrayList<>();
        datas.add(0, "赞粉权益");
        datas.add(1, "赞客权益");
        datas.add(2, "赞商权益");

        topPager.setViewPager(bottomPager);//两个ViewPager相互联动
        bottomPager.setViewPager(topPager);//两个ViewPager相互联动

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        bottomPager.setAdapter(adapter);

        pagerAdapter = new RecommendViewPagerAdapter2(this, datas);
        // With only three pages, a limit of 3 keeps every page of each pager alive.
        topPager.setOffscreenPageLimit(3);
        topPager.setAdapter(pagerAdapter);
        // The true argument reverses the drawing order of pages. GalleryTransformer2(true) scales
        // width as well as height.
        topPager.setPageTransformer(true, new GalleryTransformer2(true));//添加缩放效果


        bottomPager.setOffscreenPageLimit(3);
        // Index 1 is the middle of pages 0 to 2, so both pagers open on the second benefit.
        topPager.setCurrentItem(1);
        bottomPager.setCurrentItem(1);

    }

    //初始化返回数据
    private void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("act", "quanyi1");
        map.put("uid", uid);
        map.put("utoken", utoken);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);

        okHttpUtil.post("https://www.shop-api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ddcddscfgtyyyyhhhhfffff", "onSuccess: " + data);
                Gson gson = new Gson();
                ZanfenData zanfenData = gson.fromJson(data, ZanfenData.class);

                // The header shows the nickname and the level joined by a colon, and the avatar
                // loads into qyzxImage.
                qyzxText2.setText(zanfenData.getData().getNicheng() + ":" + zanfenData.getData().getJibie());
                GlidLoad.SetImagView(ShengjiZhongxinActivity.this, zanfenData.getData().getUserhead(), qyzxImage);
            }

            @Override
            public void onError(String msg) {
                Log.d("23654112224477", "onSuccess: " + msg);

            }
        });
    }

    /**
     * Shrinks pages as they move away from the center. The page at position 0 is drawn at
     * MAX_SCALE, and a page a full width to either side is drawn at MIN_SCALE.
     */
    public class GalleryTransformer2 implements ViewPager.PageTransformer {
        public static final float MIN_SCALE = 0.85f;
        public static final float MAX_SCALE = 1.0f;
        private boolean isFill;

        public GalleryTransformer2(boolean isFill) {
            this.isFill = isFill;
        }

        @Override
        public void transformPage(View page, float position) {
//            position是用来区分前一页和后一页的  一个为负数   一个为正数
            if (position < -1) {
                // Clamping position to the range -1 to 1 keeps pages further off at MIN_SCALE
                // instead of shrinking them past it.
                position = -1;
            } else if (position > 1) {
                position = 1;
            }
            // tempScale is 1 minus the distance from center. For example, position -0.3 gives 0.7
            // and position 0.5 gives 0.5.
            float tempScale = position < 0 ? 1 + position : 1 - position;
//            tempScale属于[0，1]
            float slope = (MAX_SCALE - MIN_SCALE) / 1;
            // slope is 0.15. Position 0.5 gives 0.85 + 0.5 * 0.15 = 0.925, and position 0 gives
            // exactly 1.0.
            float scaleValue = MIN_SCALE + tempScale * slope;
//            设置卡片缩放值，高度始终缩放，宽度仅在isFill时缩放
            if (isFill) {
                page.setScaleX(scaleValue);
            }
            page.setScaleY(scaleValue);
        }
    }

    @OnClick(R.id.jd_fanhu)
    public void onViewClicked() {
        finish();
    }
}
