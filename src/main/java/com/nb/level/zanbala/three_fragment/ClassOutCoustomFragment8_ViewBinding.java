/*
 * Connects a ClassOutCoustomFragment8 to the RecyclerView with id dingdan_fragment, found in the
 * given root view, and detaches it again. The constructor looks the view up and stores it in the
 * target's field, and unbind clears both that field and the held target.
 */
package com.nb.level.zanbala.three_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ClassOutCoustomFragment8_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment8 target;

  @UiThread
  public ClassOutCoustomFragment8_ViewBinding(ClassOutCoustomFragment8 target, View source) {
    this.target = target;

    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment, "field 'dingdanFragment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment8 target = this.target;
    // The target is set to null on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
  }
}
