/*
 * Shows orders under seven tabs. Seven ClassOutCoustomFragment4 pages, each created with a
 * different string argument and the first with an empty one, are paged by a ViewPager beneath a
 * TabLayout with seven matching tabs. onViewCreated binds the views, reads uid and utoken from
 * DefaultShared, then calls initView, which fills pages and tabs and registers this fragment as
 * listener on both widgets. The two listener callbacks keep the widgets in step by index: a swipe
 * selects the tab at the page position, and a tab tap moves the pager to the tab position. The tab
 * order and the fragment list order must therefore stay identical.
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

public class DingdanFragmentOne extends Fragment implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener{
    /**
     * Pages in tab order; initView clears this list first so a re-created view does not append a
     * second set of seven.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.dingdan_tab)
    TabLayout dingdanTab;
    @BindView(R.id.dingdan_viewpager2)
    ViewPager dingdanViewpager;
    ViewPagerAdapter adapter;
    String uid,utoken;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view=inflater.inflate(R.layout.dingdan_activity,null);
        return  view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Binding must come before initView, which dereferences dingdanTab and dingdanViewpager.
        ButterKnife.bind(this,view);
        uid=DefaultShared.getStringValue(getActivity(),"uid","");
        utoken=DefaultShared.getStringValue(getActivity(),"utoken","");
        initView();
    }

    private void initView() {
        fragments.clear();
        fragments.add(ClassOutCoustomFragment4.newInstance(""));
        fragments.add(ClassOutCoustomFragment4.newInstance("0"));
        fragments.add(ClassOutCoustomFragment4.newInstance("1"));
        fragments.add(ClassOutCoustomFragment4.newInstance("2"));
        fragments.add(ClassOutCoustomFragment4.newInstance("3"));
        fragments.add(ClassOutCoustomFragment4.newInstance("4"));
        // Seven pages here and seven tabs below, added in the same order, so page i and tab i
        // always belong together.
        fragments.add(ClassOutCoustomFragment4.newInstance("8"));
        dingdanTab.addTab(dingdanTab.newTab().setText("全部"));
        dingdanTab.addTab(dingdanTab.newTab().setText("待付款"));
        dingdanTab.addTab(dingdanTab.newTab().setText("待发货"));
        dingdanTab.addTab(dingdanTab.newTab().setText("待收货"));
        dingdanTab.addTab(dingdanTab.newTab().setText("待评论"));
        dingdanTab.addTab(dingdanTab.newTab().setText("退货"));
        dingdanTab.addTab(dingdanTab.newTab().setText("已完成"));
        adapter=new ViewPagerAdapter(getChildFragmentManager(),fragments);
        dingdanViewpager.setAdapter(adapter);
        // A limit equal to the page count (7) keeps every page alive off screen, so switching tabs
        // does not destroy and re-create the child fragments.
        dingdanViewpager.setOffscreenPageLimit(fragments.size());
        dingdanViewpager.addOnPageChangeListener(this);
        dingdanTab.setOnTabSelectedListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a tab that is already selected dispatches onTabReselected rather than
        // onTabSelected, so the tab and pager listeners do not call each other in a loop.
        dingdanTab.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // When the pager already shows this position, setCurrentItem dispatches no onPageSelected,
        // which ends the round trip started by onPageSelected.
        dingdanViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
