/*
 * Finds the ImageView with id image below the fragment's view source and stores it in
 * ClassOutCoustomFragment2.image. unbind clears that field once, and a second call throws.
 */
package com.nb.level.zanbala.two_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ClassOutCoustomFragment2_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment2 target;

  @UiThread
  public ClassOutCoustomFragment2_ViewBinding(ClassOutCoustomFragment2 target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or if that view is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
