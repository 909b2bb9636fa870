package com.nb.level.zanbala.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager linked (联动) to another one: the page chosen on this pager, by a swipe or in code,
 * is chosen on the other too, so the upgrade centre's title cards and its pages move together.
 */
public class LdViewpager extends ViewPager {
    private ViewPager viewPager;

    public LdViewpager(Context context) {
        super(context);
    }

    public LdViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager other) {
        this.viewPager = other;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager.getAdapter() != null && viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
    }
}
