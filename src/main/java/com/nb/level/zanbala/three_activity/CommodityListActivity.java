/*
 * Builds a two-page screen: ButterKnife binds the views, two list fragments go into a ViewPager,
 * and the TabLayout is tied to that pager so tabs and pages stay in step. The back view closes the
 * activity.
 */
package com.nb.level.zanbala.three_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment14;
import com.nb.level.zanbala.three_fragment.ClassOutCoustomFragment15;
import com.nb.level.zanbala.ui.ZanBaLaApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: two pages of goods.
 */
public class CommodityListActivity extends AppCompatActivity {
    @BindView(R.id.four_fragment_photo)
    ImageView fourFragmentPhoto;
    @BindView(R.id.commodity_list_name)
    TextView commodityListName;
    @BindView(R.id.fg_class_out_tab)
    TabLayout fgClassOutTab;
    @BindView(R.id.commodity_list_viewpager)
    ViewPager commodityListViewpager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_list_activity);
        // Must follow setContentView, because binding looks views up in the layout it sets.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        fragments.add(ClassOutCoustomFragment14.newInstance("1"));
        fragments.add(ClassOutCoustomFragment15.newInstance("2"));
        commodityListViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, so labels must be set after it or
        // they are lost.
        fgClassOutTab.setupWithViewPager(commodityListViewpager);
        // getTabAt(0) and getTabAt(1) return tabs only because the adapter has two pages; with
        // fewer pages these calls would get null.
        fgClassOutTab.getTabAt(0).setText("全部");
        fgClassOutTab.getTabAt(1).setText("推荐");
    }

    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }
}
