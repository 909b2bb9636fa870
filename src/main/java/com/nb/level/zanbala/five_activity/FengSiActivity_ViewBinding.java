/*
 * Connects FengSiActivity's annotated fields and back-button handler to its views, and undoes this
 * in unbind. The constructor finds the tab layout, pager and back view by id under the given root
 * and stores them in the activity; unbind clears them and detaches the click listener.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class FengSiActivity_ViewBinding implements Unbinder {
  private FengSiActivity target;

  /**
   * The back view is kept here so unbind can remove its click listener.
   */
  private View view2131231073;

  @UiThread
  public FengSiActivity_ViewBinding(FengSiActivity target) {
    // When no root is given, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FengSiActivity_ViewBinding(final FengSiActivity target, View source) {
    this.target = target;

    View view;
    target.fgClassOutTab = Utils.findRequiredViewAsType(source, R.id.fg_class_out_tab, "field 'fgClassOutTab'", TabLayout.class);
    target.shouyiViewpager = Utils.findRequiredViewAsType(source, R.id.shouyi_viewpager, "field 'shouyiViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    // The debouncing listener ignores taps that come before it re-enables itself, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FengSiActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgClassOutTab = null;
    target.shouyiViewpager = null;

    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
