/*
 * Shows two fragment pages under the tabs 直推 and 间推 and keeps the TabLayout and ViewPager in step:
 * swiping to a page selects the matching tab, and tapping a tab moves the pager. The "type" extra
 * picks the tab highlighted at start, with 1 for the first tab and 2 for the second.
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
import com.nb.level.zanbala.five_fragment.ClassOutCoustomFragment6;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class FengSiActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    private List<Fragment> fragments = new ArrayList<>();
    ViewPagerAdapter adapter;
    @BindView(R.id.fg_class_out_tab)
    TabLayout fgClassOutTab;
    @BindView(R.id.shouyi_viewpager)
    ViewPager shouyiViewpager;
    /**
     * Read from the "type" extra. It defaults to 100 when the extra is absent, which matches
     * neither branch in initView.
     */
    int type;
    String content = "打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法打发打发打发的说法d打发打发打发的说法";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fengsi_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        type = getIntent().getIntExtra("type", 100);
        initView();
    }

    private void initView() {
        // Both pages use the same fragment class and differ only by the string passed to
        // newInstance; tab i belongs to fragment i.
        fragments.add(ClassOutCoustomFragment6.newInstance("ttdd1"));
        fragments.add(ClassOutCoustomFragment6.newInstance("ttdd2"));
        fgClassOutTab.addTab(fgClassOutTab.newTab().setText("直推"));
        fgClassOutTab.addTab(fgClassOutTab.newTab().setText("间推"));
        // This runs before the listeners are attached, so the selection here never reaches
        // onTabSelected.
        if (type == 1) {
            //第一个
            fgClassOutTab.getTabAt(0).select();

        } else if (type == 2) {
            //第二个
            fgClassOutTab.getTabAt(1).select();
        }
        shouyiViewpager.addOnPageChangeListener(this);
        //监听Tab变换
        fgClassOutTab.setOnTabSelectedListener(this);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        shouyiViewpager.setAdapter(adapter);
        shouyiViewpager.setCurrentItem(fgClassOutTab.getSelectedTabPosition(), false);
        // The limit equals the page count (2), so both fragments stay alive while off screen.
        shouyiViewpager.setOffscreenPageLimit(fragments.size());

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a tab that is already selected does not fire onTabSelected again, so the two
        // listeners do not call each other in a loop.
        fgClassOutTab.getTabAt(position).select();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tap moves the pager, then onPageSelected selects that same tab, which is already
        // selected.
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
        finish();
    }
}
