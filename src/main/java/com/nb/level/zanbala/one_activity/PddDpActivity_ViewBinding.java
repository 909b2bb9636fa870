/*
 * Connects PddDpActivity's header views, grid and title to its fields, and sends clicks on
 * fan_relative to onViewClicked(). Each lookup is by id under the root view, which is the decor
 * view by default. A lookup throws an exception if the view is missing or has a different type.
 * unbind reverses all of this by clearing every field and the single click listener, and it may be
 * called only once.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.CircleImageView;

public class PddDpActivity_ViewBinding implements Unbinder {
  private PddDpActivity target;

  private View fanRelativeView;

  @UiThread
  public PddDpActivity_ViewBinding(PddDpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddDpActivity_ViewBinding(PddDpActivity target, View source) {
    this.target = target;

    View view;
    target.pddDpImage = Utils.findRequiredViewAsType(source, R.id.pdd_dp_image, "field 'pddDpImage'", CircleImageView.class);
    target.pddDpText = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text, "field 'pddDpText'", TextView.class);
    target.pddDpText3 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text3, "field 'pddDpText3'", TextView.class);
    target.pddDpText2 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text2, "field 'pddDpText2'", TextView.class);
    target.pddDpRecycle = Utils.findRequiredViewAsType(source, R.id.pdd_dp_recycle, "field 'pddDpRecycle'", RecyclerView.class);
    target.pddDpText4 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text4, "field 'pddDpText4'", TextView.class);
    target.pddDpText5 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text5, "field 'pddDpText5'", TextView.class);
    target.pddDpText6 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text6, "field 'pddDpText6'", TextView.class);
    target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
    // fan_relative has no matching field; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    fanRelativeView = view;
    // Repeated taps in quick succession are handled as one, so a double tap does not call finish()
    // twice.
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
    PddDpActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pddDpImage = null;
    target.pddDpText = null;
    target.pddDpText3 = null;
    target.pddDpText2 = null;
    target.pddDpRecycle = null;
    target.pddDpText4 = null;
    target.pddDpText5 = null;
    target.pddDpText6 = null;
    target.lbTitle = null;

    // Removing the listener drops its reference to the activity.
    fanRelativeView.setOnClickListener(null);
    fanRelativeView = null;
  }
}
