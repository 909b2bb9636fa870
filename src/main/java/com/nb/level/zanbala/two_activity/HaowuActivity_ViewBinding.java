/*
 * Connects HaowuActivity's annotated fields and its click method to the views of a layout. The
 * constructors look up each view by id and register a debounced listener that calls onViewClicked.
 * unbind reverses this exactly once, nulling the fields and detaching the listener.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HaowuActivity_ViewBinding implements Unbinder {
  private HaowuActivity target;

  /**
   * Kept so that unbind can remove the listener attached to it.
   */
  private View view7f0802f9;

  @UiThread
  public HaowuActivity_ViewBinding(HaowuActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaowuActivity_ViewBinding(final HaowuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or has another type, so the layout must
    // hold all four views and fan_relative.
    target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
    target.liebiaoRecycle = Utils.findRequiredViewAsType(source, R.id.liebiao_recycle, "field 'liebiaoRecycle'", RecyclerView.class);
    target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
    target.outLoadinglayout2 = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout2, "field 'outLoadinglayout2'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view7f0802f9 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps finishes the
    // activity once.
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
    HaowuActivity target = this.target;
    // A second unbind throws rather than doing nothing, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbTitle = null;
    target.liebiaoRecycle = null;
    target.outRefreshLayout = null;
    target.outLoadinglayout2 = null;

    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
  }
}
