/*
 * Connects WodeShouyiActivity to its layout. The constructor looks up nine TextViews and two plain
 * views by id into the activity's fields, then attaches click listeners to three views that all
 * call onViewClicked. The clickable views are kept in fields so unbind can remove their listeners.
 * unbind nulls the target first, so it works once and throws if called again.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class WodeShouyiActivity_ViewBinding implements Unbinder {
  private WodeShouyiActivity target;

  /**
   * Held only for unbind, which clears this view's listener.
   */
  private View view2131231073;

  private View view2131231690;

  private View view2131231691;

  /**
   * Looks up every view under the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public WodeShouyiActivity_ViewBinding(WodeShouyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WodeShouyiActivity_ViewBinding(final WodeShouyiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the quoted text naming the
    // field.
    target.shouyiNumber = Utils.findRequiredViewAsType(source, R.id.shouyi_number, "field 'shouyiNumber'", TextView.class);
    target.shouyiJiesuan = Utils.findRequiredViewAsType(source, R.id.shouyi_jiesuan, "field 'shouyiJiesuan'", TextView.class);
    target.shouyiYugu = Utils.findRequiredViewAsType(source, R.id.shouyi_yugu, "field 'shouyiYugu'", TextView.class);
    target.shouyiBishu = Utils.findRequiredViewAsType(source, R.id.shouyi_bishu, "field 'shouyiBishu'", TextView.class);
    target.shouyiJiesuan2 = Utils.findRequiredViewAsType(source, R.id.shouyi_jiesuan2, "field 'shouyiJiesuan2'", TextView.class);
    target.shouyiYugu2 = Utils.findRequiredViewAsType(source, R.id.shouyi_yugu2, "field 'shouyiYugu2'", TextView.class);
    target.shouyiBishu2 = Utils.findRequiredViewAsType(source, R.id.shouyi_bishu2, "field 'shouyiBishu2'", TextView.class);
    target.shouyiNumber3 = Utils.findRequiredViewAsType(source, R.id.shouyi_number3, "field 'shouyiNumber3'", TextView.class);
    target.shouyiTitle2 = Utils.findRequiredViewAsType(source, R.id.shouyi_title2, "field 'shouyiTitle2'", TextView.class);
    // view2 and view3 are bound as plain View, so no cast is needed.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // The three click targets are not stored in activity fields; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    // Debouncing drops a second tap that arrives before the first is dispatched, so one tap opens
    // one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi_relative, "method 'onViewClicked'");
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi_relative2, "method 'onViewClicked'");
    view2131231691 = view;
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
    WodeShouyiActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouyiNumber = null;
    target.shouyiJiesuan = null;
    target.shouyiYugu = null;
    target.shouyiBishu = null;
    target.shouyiJiesuan2 = null;
    target.shouyiYugu2 = null;
    target.shouyiBishu2 = null;
    target.shouyiNumber3 = null;
    target.shouyiTitle2 = null;
    target.view2 = null;
    target.view3 = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
  }
}
