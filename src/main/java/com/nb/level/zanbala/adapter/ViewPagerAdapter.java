package com.nb.level.zanbala.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Pages of a ViewPager, one fragment each, in the order of the list.
 * <p>
 * FragmentPagerAdapter finds a page it created before by its item id under the ViewPager's id. The
 * id here belongs to the fragment object, not to the position: when a screen puts new fragments
 * into the list (a new search) and sets a new adapter or calls notifyDataSetChanged, the new
 * fragments are added instead of the old pages at the same positions being attached again.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    // Ids are unique across all adapters, since adapters on the same ViewPager share its tags.
    private static final Map<Fragment, Long> itemIds = new WeakHashMap<>();
    private static long nextItemId;

    private List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = fragments.get(position);
        Long id = itemIds.get(fragment);
        if (id == null) {
            id = nextItemId++;
            itemIds.put(fragment, id);
        }
        return id;
    }

    /**
     * A page whose fragment left the list is dropped on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
