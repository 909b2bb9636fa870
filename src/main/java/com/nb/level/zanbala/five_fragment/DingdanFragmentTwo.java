/*
 * Shows four order lists behind a tab bar. After ButterKnife binds the views, initView builds four
 * ClassOutCoustomFragment40 pages and adds one tab per page in the same order. The fragment
 * listens to both widgets: swiping a page selects the matching tab, and tapping a tab moves the
 * pager.
 */
package com.nb.level.zanbala.five_fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.util.DefaultShared;

import java.util.ArrayList;
import java.util.List;

public class DingdanFragmentTwo extends Fragment implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener{
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.dingdan_tab2)
    TabLayout dingdanTab;
    @BindView(R.id.dingdan_viewpager3)
    ViewPager dingdanViewpager;
    ViewPagerAdapter adapter;
    String uid,utoken;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dingdan_activity3,null);
        return  view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Must come before initView, which uses dingdanTab and dingdanViewpager; both stay null
        // until bound.
        ButterKnife.bind(this,view);
        uid=DefaultShared.getStringValue(getActivity(),"uid","");
        utoken=DefaultShared.getStringValue(getActivity(),"utoken","");
        initView();
    }

    private void initView() {
        // fragments is a field that outlives the view, so another onViewCreated on this instance
        // would otherwise append four more pages.
        fragments.clear();
        // Page i goes with tab i: "" with 全部 (all), "1" with 已付款 (paid), "2" with 已结算 (settled),
        // "3" with 已失效 (expired).
        fragments.add(ClassOutCoustomFragment40.newInstance(""));
        fragments.add(ClassOutCoustomFragment40.newInstance("1"));
        fragments.add(ClassOutCoustomFragment40.newInstance("2"));
        fragments.add(ClassOutCoustomFragment40.newInstance("3"));
        dingdanTab.addTab(dingdanTab.newTab().setText("全部"));
        dingdanTab.addTab(dingdanTab.newTab().setText("已付款"));
        dingdanTab.addTab(dingdanTab.newTab().setText("已结算"));
        dingdanTab.addTab(dingdanTab.newTab().setText("已失效"));
        adapter=new ViewPagerAdapter(getChildFragmentManager(),fragments);
        dingdanViewpager.setAdapter(adapter);
        // With four pages, a limit of four keeps every page alive, so switching tabs never
        // rebuilds a list.
        dingdanViewpager.setOffscreenPageLimit(fragments.size());
        dingdanViewpager.addOnPageChangeListener(this);
        dingdanTab.setOnTabSelectedListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The loop with onTabSelected ends after one round, because selecting the tab that is
        // already selected goes to onTabReselected.
        dingdanTab.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Setting the page that is already shown does not fire onPageSelected again.
        dingdanViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
