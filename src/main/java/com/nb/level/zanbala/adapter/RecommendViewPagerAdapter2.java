/*
 * Makes one inflated card per title, added to the ViewPager's container and removed when the pager
 * drops it.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;

import java.util.List;

/**
 * Pages the upgrade centre's title cards, one card per title ("赞粉权益", "赞客权益", "赞商权益").
 */
public class RecommendViewPagerAdapter2 extends PagerAdapter {

    private List<String> mTitles;
    private Context mContext;

    public RecommendViewPagerAdapter2(Context context, List<String> list) {
        mContext = context;
        mTitles = list;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so a page matches only its own
        // view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container by hand. The returned view is
        // also the key that destroyItem receives.
        View view = View.inflate(mContext, R.layout.qyzx_title_item, null);
        TextView title = view.findViewById(R.id.qyzx_title_text);
        title.setText(mTitles.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view stops pages the pager has dropped from piling up in the container.
        container.removeView((View) object);
    }
}
