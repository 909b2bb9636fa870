/*
 * Connects SetNameActivity to its layout through ButterKnife. The constructor finds one EditText
 * and two clickable views under a root view. Both clicks go to target.onViewClicked with the
 * clicked View, so the activity tells them apart by id. Each clickable view is kept in a field,
 * and unbind later uses it to detach the listener and drop the reference.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View view2131232320;

  private View view2131232437;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView; otherwise
    // the required views are not found and Utils throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    target.tixianRelativeText = Utils.findRequiredViewAsType(source, R.id.tixian_relative_text, "field 'tixianRelativeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_relative3, "method 'onViewClicked'");
    view2131232437 = view;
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
    SetNameActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianRelativeText = null;

    view2131232320.setOnClickListener(null);
    view2131232320 = null;
    view2131232437.setOnClickListener(null);
    view2131232437 = null;
  }
}
