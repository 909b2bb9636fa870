/*
 * Binds the header image, title text, tab strip and pager of CommodityListActivity into its
 * fields. It makes fan_relative call the activity's no-argument onViewClicked, and unbind reverses
 * all of this exactly once.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class CommodityListActivity_ViewBinding implements Unbinder {
  private CommodityListActivity target;

  private View fanRelativeView;

  @UiThread
  public CommodityListActivity_ViewBinding(CommodityListActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityListActivity_ViewBinding(final CommodityListActivity target, View source) {
    this.target = target;

    View view;
    target.fourFragmentPhoto = Utils.findRequiredViewAsType(source, R.id.four_fragment_photo, "field 'fourFragmentPhoto'", ImageView.class);
    target.commodityListName = Utils.findRequiredViewAsType(source, R.id.commodity_list_name, "field 'commodityListName'", TextView.class);
    target.fgClassOutTab = Utils.findRequiredViewAsType(source, R.id.fg_class_out_tab, "field 'fgClassOutTab'", TabLayout.class);
    target.commodityListViewpager = Utils.findRequiredViewAsType(source, R.id.commodity_list_viewpager, "field 'commodityListViewpager'", ViewPager.class);
    // Required lookup: it throws if fan_relative is missing, and the quoted method name appears in
    // the error message.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    fanRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fourFragmentPhoto = null;
    target.commodityListName = null;
    target.fgClassOutTab = null;
    target.commodityListViewpager = null;

    // Removing the listener drops the view's hold on the activity that the anonymous listener
    // captured.
    fanRelativeView.setOnClickListener(null);
    fanRelativeView = null;
  }
}
