/*
 * Binds VideoPayActivity's rvPage2 field to the rv_page2 RecyclerView when constructed and clears
 * it on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class VideoPayActivity_ViewBinding implements Unbinder {
  private VideoPayActivity target;

  @UiThread
  public VideoPayActivity_ViewBinding(VideoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPayActivity_ViewBinding(VideoPayActivity target, View source) {
    this.target = target;

    target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rv_page2, "field 'rvPage2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPayActivity target = this.target;
    // Because target is nulled after the first call, a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPage2 = null;
  }
}
