/*
 * Finds the ViewPager for `ClassOutCoustomFragment60` by id, checks that it is a ViewPager, and
 * stores it in the fragment. `unbind` nulls it and throws if called a second time.
 */
package com.nb.level.zanbala.two_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ClassOutCoustomFragment60_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment60 target;

  @UiThread
  public ClassOutCoustomFragment60_ViewBinding(ClassOutCoustomFragment60 target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a ViewPager.
    target.welcomeNewImage2 = Utils.findRequiredViewAsType(source, R.id.fg_class_home_banner2, "field 'welcomeNewImage2'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment60 target = this.target;
    // A repeated `unbind` fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeNewImage2 = null;
  }
}
