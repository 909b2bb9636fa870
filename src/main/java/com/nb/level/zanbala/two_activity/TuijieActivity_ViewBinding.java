/*
 * Looks up TuijieActivity's title, list, refresh and loading views by id, and attaches a debounced
 * click listener on fan_relative that calls onViewClicked. unbind reverses all of this. The
 * clicked view is kept in a field so that unbind can detach its listener.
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

public class TuijieActivity_ViewBinding implements Unbinder {
  private TuijieActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View fanRelativeView;

  @UiThread
  public TuijieActivity_ViewBinding(TuijieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuijieActivity_ViewBinding(final TuijieActivity target, View source) {
    this.target = target;

    View view;
    target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
    target.liebiaoRecycle = Utils.findRequiredViewAsType(source, R.id.liebiao_recycle, "field 'liebiaoRecycle'", RecyclerView.class);
    target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
    target.outLoadinglayout2 = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout2, "field 'outLoadinglayout2'", LoadingLayout.class);
    // The description names the method, not a field, so a missing fan_relative view throws an
    // error that points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    fanRelativeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick, so a
    // quick double tap does not call onViewClicked twice.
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
    TuijieActivity target = this.target;
    // target is nulled on the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbTitle = null;
    target.liebiaoRecycle = null;
    target.outRefreshLayout = null;
    target.outLoadinglayout2 = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    fanRelativeView.setOnClickListener(null);
    fanRelativeView = null;
  }
}
