/*
 * Looks up the ViewPager for `ClassOutCoustomFragment61` by id, with a type check, and stores it
 * in the fragment. `unbind` clears the field and throws on a second call.
 */
package com.nb.level.zanbala.two_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ClassOutCoustomFragment61_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment61 target;

  @UiThread
  public ClassOutCoustomFragment61_ViewBinding(ClassOutCoustomFragment61 target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a ViewPager.
    target.welcomeNewImage2 = Utils.findRequiredViewAsType(source, R.id.fg_class_home_banner2, "field 'welcomeNewImage2'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment61 target = this.target;
    // A null `target` means `unbind` already ran, so the call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeNewImage2 = null;
  }
}
