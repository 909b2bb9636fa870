/*
 * Binds YonghuActivity through ButterKnife. yinsiText gets the TextView with id yinsi_text, and
 * clicks on fan_relative call the activity's onViewClicked without passing the view. The clicked
 * view is kept in a field for unbind.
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

public class YonghuActivity_ViewBinding implements Unbinder {
  private YonghuActivity target;

  private View view2131232320;

  @UiThread
  public YonghuActivity_ViewBinding(YonghuActivity target) {
    // Uses the decor view as the root, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YonghuActivity_ViewBinding(final YonghuActivity target, View source) {
    this.target = target;

    View view;
    target.yinsiText = Utils.findRequiredViewAsType(source, R.id.yinsi_text, "field 'yinsiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No View argument is passed, since only one click target maps to this method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YonghuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the exception above.
    this.target = null;

    target.yinsiText = null;

    view2131232320.setOnClickListener(null);
    view2131232320 = null;
  }
}
