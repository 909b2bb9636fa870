/*
 * The user's coupons: tabs 未使用, 已使用 and 已过期, each page a ClassOutCoustomFragment7 that
 * lists the coupons of act=yhq whose zt is "0", "1" or "2". TabLayout and ViewPager are kept in
 * step as in FengSiActivity.
 */
package com.nb.level.zanbala.five_activity;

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
import com.nb.level.zanbala.five_fragment.ClassOutCoustomFragment7;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the page listener and the tab listener, registered in initView.
 */
public class YouhuiqueActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    /**
     * Pages come in the order added, and page i belongs to tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initView from the fragment list and the support FragmentManager.
     */
    ViewPagerAdapter adapter;
    @BindView(R.id.fg_class_out_tab)
    TabLayout fgClassOutTab;
    @BindView(R.id.shouyi_viewpager)
    ViewPager shouyiViewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fg_class_out_tab and shouyi_viewpager for ButterKnife.bind below
        // to succeed.
        setContentView(R.layout.youhuiquan_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        initView();
    }

    private void initView() {
        // The arguments "0", "1" and "2" go in the same order as the three tab labels below,
        // because positions map straight across.
        fragments.add(ClassOutCoustomFragment7.newInstance("0"));
        fragments.add(ClassOutCoustomFragment7.newInstance("1"));
        fragments.add(ClassOutCoustomFragment7.newInstance("2"));
        fgClassOutTab.addTab(fgClassOutTab.newTab().setText("未使用"));
        fgClassOutTab.addTab(fgClassOutTab.newTab().setText("已使用"));
        fgClassOutTab.addTab(fgClassOutTab.newTab().setText("已过期"));
        shouyiViewpager.addOnPageChangeListener(this);
        // The two listeners call each other. The loop stops because selecting the current tab
        // fires onTabReselected, and setting the current page does not fire onPageSelected again.
        fgClassOutTab.setOnTabSelectedListener(this);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        shouyiViewpager.setAdapter(adapter);
        // A limit of 3 with three pages keeps the other two alive from any tab, so no coupon list
        // is rebuilt when switching.
        shouyiViewpager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, swiping to page 2 selects tab 2.
        fgClassOutTab.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // For example, tapping tab 1 shows page 1.
        shouyiViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        // The back control closes the activity.
        finish();
    }
}
