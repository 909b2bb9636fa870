/*
 * Wires ZCActivity's views for ButterKnife. The constructor stores three EditText fields and one
 * TextView on the activity, and sends taps on three views to the activity's onViewClicked(View).
 * Each clickable view is also kept in a field here so unbind can detach its listener. unbind then
 * nulls the activity's fields and may run only once.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ZCActivity_ViewBinding implements Unbinder {
  private ZCActivity target;

  /**
   * Holds the fan_relative view only so unbind can remove its click listener.
   */
  private View view2131232320;

  private View view2131232410;

  private View view2131232411;

  /**
   * Looks views up in the whole window through the decor view, so the activity must already have
   * called setContentView.
   */
  @UiThread
  public ZCActivity_ViewBinding(ZCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZCActivity_ViewBinding(final ZCActivity target, View source) {
    this.target = target;

    View view;
    target.longRelativeText2 = Utils.findRequiredViewAsType(source, R.id.long_relative_text2, "field 'longRelativeText2'", EditText.class);
    target.longRelative2Text2 = Utils.findRequiredViewAsType(source, R.id.long_relative2_text2, "field 'longRelative2Text2'", EditText.class);
    // This view is both a field and a click source, so it is found once and then cast: a missing
    // id or a non-TextView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.long_relative2_text3, "field 'longRelative2Text3' and method 'onViewClicked'");
    target.longRelative2Text3 = Utils.castView(view, R.id.long_relative2_text3, "field 'longRelative2Text3'", TextView.class);
    view2131232410 = view;
    // DebouncingOnClickListener drops taps that arrive before its posted re-enable has run, and
    // that switch is shared by all its listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.longRelative3Text2 = Utils.findRequiredViewAsType(source, R.id.long_relative3_text2, "field 'longRelative3Text2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_text, "method 'onViewClicked'");
    view2131232411 = view;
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
    ZCActivity target = this.target;
    // target is cleared on the next line, so a second call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longRelativeText2 = null;
    target.longRelative2Text2 = null;
    target.longRelative2Text3 = null;
    target.longRelative3Text2 = null;

    // The anonymous listeners reach the activity through the final target, so detaching them drops
    // that reference.
    view2131232320.setOnClickListener(null);
    view2131232320 = null;
    view2131232410.setOnClickListener(null);
    view2131232410 = null;
    view2131232411.setOnClickListener(null);
    view2131232411 = null;
  }
}
