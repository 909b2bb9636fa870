/*
 * Shows two fragment pages for one id behind a two-tab strip and keeps tab and pager selection in
 * step both ways. An int extra can make the screen open on either tab. The back view simply closes
 * the screen.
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
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment16;
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment17;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DianzanGuanzhuActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.dianzan_guanzhu_tab)
    TabLayout dianzanGuanzhuTab;
    @BindView(R.id.dianzan_guanzhu_viewpager)
    ViewPager dianzanGuanzhuViewpager;
    private List<Fragment> fragments = new ArrayList<>();
    String id;
    ViewPagerAdapter adapter;
    int   dianzanType=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dianzan_guanzhu_activity);
        // Must follow setContentView, because binding finds the annotated views in that content.
        // It must also precede initView, which uses those views.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        initView();
    }

    private void initView() {
        // The extra picks the start tab: 1 selects the first tab and 2 the second. The default 8,
        // or any other value, matches neither branch, so the tab selected when the first tab was
        // added stays selected.
        dianzanType = getIntent().getIntExtra("dianzan",8);
        id = getIntent().getStringExtra("id");
       // Fragment order must match the tab order added below, because tab position and pager index
       // are used interchangeably.
       fragments.add(ClassOutCoustomFragment16.newInstance(id));
        fragments.add(ClassOutCoustomFragment17.newInstance(id));
        dianzanGuanzhuTab.addTab(dianzanGuanzhuTab.newTab().setText("关注30"));
        dianzanGuanzhuTab.addTab(dianzanGuanzhuTab.newTab().setText("粉丝1.5w"));
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        dianzanGuanzhuViewpager.setAdapter(adapter);
        dianzanGuanzhuViewpager.addOnPageChangeListener(this);
        dianzanGuanzhuTab.setOnTabSelectedListener(this);
        // Both listeners are attached by now, so selecting a tab also moves the pager through
        // onTabSelected. For example, dianzan=2 opens on page index 1.
        if(dianzanType==1){
            dianzanGuanzhuTab.getTabAt(0).select();
    }else if(dianzanType==2){
            dianzanGuanzhuTab.getTabAt(1).select();
        }
    }
    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pager-to-tab sync. Selecting the tab fires onTabSelected, which sets the pager to the
        // page it already shows, so the loop stops there.
        dianzanGuanzhuTab.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab-to-pager sync; the tab position is used directly as the fragment index.
        dianzanGuanzhuViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
