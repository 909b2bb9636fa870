/*
 * Wires WdscActivity to its layout. The constructor finds each required view by id, stores it in
 * the activity's fields and attaches click listeners that forward to onViewClicked. It keeps each
 * clickable view so unbind can detach it. unbind reverses this once; it nulls the target first, so
 * a second call throws.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WdscActivity_ViewBinding implements Unbinder {
  private WdscActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131231835;

  private View view2131231073;

  private View view2131231123;

  /**
   * Uses the window's decor view as the root for every lookup, so setContentView must already have
   * run.
   */
  @UiThread
  public WdscActivity_ViewBinding(WdscActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdscActivity_ViewBinding(final WdscActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.shoppingRecycle = Utils.findRequiredViewAsType(source, R.id.shopping_recycle, "field 'shoppingRecycle'", RecyclerView.class);
    target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
    target.outLoadinglayout = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout, "field 'outLoadinglayout'", LoadingLayout.class);
    target.threeFragmentImage = Utils.findRequiredViewAsType(source, R.id.three_fragment_image, "field 'threeFragmentImage'", ImageView.class);
    // three_fragment_line is both a field and a click target. It is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.three_fragment_line, "field 'threeFragmentLine' and method 'onViewClicked'");
    target.threeFragmentLine = Utils.castView(view, R.id.three_fragment_line, "field 'threeFragmentLine'", LinearLayout.class);
    view2131231835 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // dispatched, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_three_jiesuan, "method 'onViewClicked'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WdscActivity target = this.target;
    // Because target is cleared before anything else, this guard trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingRecycle = null;
    target.outRefreshLayout = null;
    target.outLoadinglayout = null;
    target.threeFragmentImage = null;
    target.threeFragmentLine = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
  }
}
