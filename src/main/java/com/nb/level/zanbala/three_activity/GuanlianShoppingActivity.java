/*
 * Holds two tab pages for choosing a linked product: ClassOutCoustomFragment18 built with "1"
 * under 商品 and ClassOutCoustomFragment19 built with "2" under 推荐. The back view closes the screen.
 */
package com.nb.level.zanbala.three_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment18;
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment19;
import com.nb.level.zanbala.ui.ZanBaLaApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联商品: picks the product linked to a video; a tap on a product returns its "proid" with
 * result code 100.
 */
public class GuanlianShoppingActivity extends AppCompatActivity {
    @BindView(R.id.three_fragment_tab)
    TabLayout threeFragmentTab;
    @BindView(R.id.zhibo_recycle)
    ViewPager zhiboRecycle;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guanlian_shopping_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        // The tab order follows the order the fragments are added, so index 0 is the 18 page and
        // index 1 is the 19 page.
        fragments.add(ClassOutCoustomFragment18.newInstance("1"));
        fragments.add(ClassOutCoustomFragment19.newInstance("2"));
        zhiboRecycle.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The tabs exist only after this call, so their titles are set afterwards. getTabAt(1)
        // relies on exactly two fragments being present.
        threeFragmentTab.setupWithViewPager(zhiboRecycle);
        threeFragmentTab.getTabAt(0).setText("商品");
        threeFragmentTab.getTabAt(1).setText("推荐");
    }

    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        // Finishes without setting a result of its own.
        finish();
    }
}
