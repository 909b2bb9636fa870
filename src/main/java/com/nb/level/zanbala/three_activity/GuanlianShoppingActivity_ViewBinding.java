/*
 * Binds GuanlianShoppingActivity's tab layout and pager fields and sends clicks on one view to its
 * no-argument onViewClicked; unbind reverses both. unbind may run only once, after construction.
 * The stored view lets it detach the listener.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class GuanlianShoppingActivity_ViewBinding implements Unbinder {
  private GuanlianShoppingActivity target;

  private View view2131231073;

  @UiThread
  public GuanlianShoppingActivity_ViewBinding(GuanlianShoppingActivity target) {
    // The decor view as root means the content view must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanlianShoppingActivity_ViewBinding(final GuanlianShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.threeFragmentTab = Utils.findRequiredViewAsType(source, R.id.three_fragment_tab, "field 'threeFragmentTab'", TabLayout.class);
    target.zhiboRecycle = Utils.findRequiredViewAsType(source, R.id.zhibo_recycle, "field 'zhiboRecycle'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since only this one view is bound to the handler.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GuanlianShoppingActivity target = this.target;
    // A repeated unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.threeFragmentTab = null;
    target.zhiboRecycle = null;

    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
