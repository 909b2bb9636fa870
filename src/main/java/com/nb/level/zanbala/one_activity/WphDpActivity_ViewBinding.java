/*
 * Connects WphDpActivity's annotated fields and click handler to the views in its inflated layout,
 * and clears them again on unbind. The constructor finds each view by id, assigns it to the
 * matching field and keeps the fan_relative view so its listener can be removed later. unbind
 * nulls every field and listener and may run only once.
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

public class WphDpActivity_ViewBinding implements Unbinder {
  private WphDpActivity target;

  private View fanRelativeView;

  @UiThread
  public WphDpActivity_ViewBinding(WphDpActivity target) {
    // Defaults the view source to the window's decor view, so this constructor needs
    // setContentView to have run beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WphDpActivity_ViewBinding(final WphDpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view id is missing or the view has the wrong type; the quoted field name appears
    // in that error message.
    target.pddDpImage = Utils.findRequiredViewAsType(source, R.id.pdd_dp_image, "field 'pddDpImage'", CircleImageView.class);
    target.pddDpText = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text, "field 'pddDpText'", TextView.class);
    target.pddDpText3 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text3, "field 'pddDpText3'", TextView.class);
    target.pddDpText2 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text2, "field 'pddDpText2'", TextView.class);
    target.pddDpRecycle = Utils.findRequiredViewAsType(source, R.id.pdd_dp_recycle, "field 'pddDpRecycle'", RecyclerView.class);
    target.pddDpText4 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text4, "field 'pddDpText4'", TextView.class);
    target.pddDpText5 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text5, "field 'pddDpText5'", TextView.class);
    target.pddDpText6 = Utils.findRequiredViewAsType(source, R.id.pdd_dp_text6, "field 'pddDpText6'", TextView.class);
    target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    fanRelativeView = view;
    // A debouncing listener drops taps that arrive before the previous click has been handled, so
    // onViewClicked does not run twice for a quick double tap.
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
    WphDpActivity target = this.target;
    // Clearing target first makes any second unbind call fail here instead of touching released
    // fields.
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

    // The listener is removed so the view no longer holds the click callback, which refers to the
    // activity.
    fanRelativeView.setOnClickListener(null);
    fanRelativeView = null;
  }
}
