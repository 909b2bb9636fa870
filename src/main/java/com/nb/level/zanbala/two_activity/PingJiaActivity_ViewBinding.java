/*
 * Binds PingJiaActivity's views: its pingjiaRecycle field gets the RecyclerView, and a click on
 * fan_relative calls the activity's no-argument onViewClicked(). The one-argument constructor
 * searches the window's decor view. unbind drops the list reference and the click listener, and it
 * may run only once.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class PingJiaActivity_ViewBinding implements Unbinder {
  private PingJiaActivity target;

  /**
   * Kept only so that unbind can find fan_relative again and remove its listener.
   */
  private View view2131231120;

  @UiThread
  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
    this.target = target;

    View view;
    target.pingjiaRecycle = Utils.findRequiredViewAsType(source, R.id.pingjia_recycle, "field 'pingjiaRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231120 = view;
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
    PingJiaActivity target = this.target;
    // A second unbind finds target null here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pingjiaRecycle = null;

    view2131231120.setOnClickListener(null);
    view2131231120 = null;
  }
}
