/*
 * Binds LiBaoActivity's RecyclerView field and makes fan_relative call the activity's no-argument
 * onViewClicked. unbind nulls the field, detaches the listener and throws IllegalStateException on
 * a second call.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class LiBaoActivity_ViewBinding implements Unbinder {
  private LiBaoActivity target;

  private View view2131232348;

  @UiThread
  public LiBaoActivity_ViewBinding(LiBaoActivity target) {
    // Looks views up in the whole window via the decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiBaoActivity_ViewBinding(final LiBaoActivity target, View source) {
    this.target = target;

    View view;
    target.libaoRecycle = Utils.findRequiredViewAsType(source, R.id.libao_recycle, "field 'libaoRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232348 = view;
    // The listener holds target, so unbind must clear it to drop that reference.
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
    LiBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libaoRecycle = null;

    view2131232348.setOnClickListener(null);
    view2131232348 = null;
  }
}
