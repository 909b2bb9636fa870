/*
 * Fills the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 */
package com.nb.level.zanbala.three_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ClassOutCoustomFragment11_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment11 target;

  @UiThread
  public ClassOutCoustomFragment11_ViewBinding(ClassOutCoustomFragment11 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // RecyclerView.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment, "field 'dingdanFragment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment11 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
  }
}
