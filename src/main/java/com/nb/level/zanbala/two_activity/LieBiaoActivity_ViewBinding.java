/*
 * Connects LieBiaoActivity's annotated fields and its back handler to views in the layout, and
 * releases them on unbind. The one-argument constructor searches the window's decor view, so it
 * works only after setContentView. Each lookup throws if the id is missing or the view has another
 * type. unbind nulls the fields and detaches the listener so the views are no longer reachable.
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

public class LieBiaoActivity_ViewBinding implements Unbinder {
  private LieBiaoActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View fanRelativeView;

  @UiThread
  public LieBiaoActivity_ViewBinding(LieBiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LieBiaoActivity_ViewBinding(final LieBiaoActivity target, View source) {
    this.target = target;

    View view;
    target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
    target.liebiaoRecycle = Utils.findRequiredViewAsType(source, R.id.liebiao_recycle, "field 'liebiaoRecycle'", RecyclerView.class);
    target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
    target.outLoadinglayout2 = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout2, "field 'outLoadinglayout2'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    fanRelativeView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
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
    LieBiaoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above.
    this.target = null;

    target.lbTitle = null;
    target.liebiaoRecycle = null;
    target.outRefreshLayout = null;
    target.outLoadinglayout2 = null;

    fanRelativeView.setOnClickListener(null);
    fanRelativeView = null;
  }
}
