/*
 * Connects a DingyueFragment to the RecyclerView with id dingyue_recycle2, found in the given root
 * view. unbind later clears that field and the held target.
 */
package com.nb.level.zanbala.three_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class DingyueFragment_ViewBinding implements Unbinder {
  private DingyueFragment target;

  @UiThread
  public DingyueFragment_ViewBinding(DingyueFragment target, View source) {
    this.target = target;

    target.dingyueRecycle2 = Utils.findRequiredViewAsType(source, R.id.dingyue_recycle2, "field 'dingyueRecycle2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingyueFragment target = this.target;
    // The target is nulled by the first unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingyueRecycle2 = null;
  }
}
