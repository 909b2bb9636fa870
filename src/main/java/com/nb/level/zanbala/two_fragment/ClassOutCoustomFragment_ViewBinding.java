/*
 * Binds a banner and two RecyclerViews from the layout root into `ClassOutCoustomFragment`, each
 * checked for presence and type. `unbind` nulls all three fields so the fragment no longer
 * references the views, and a second call throws.
 */
package com.nb.level.zanbala.two_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.utils.banner.Banner;

public class ClassOutCoustomFragment_ViewBinding implements Unbinder {
  /**
   * Null once `unbind` has run; that state makes repeated calls fail.
   */
  private ClassOutCoustomFragment target;

  @UiThread
  public ClassOutCoustomFragment_ViewBinding(ClassOutCoustomFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another class.
    target.twoFragmentBanner = Utils.findRequiredViewAsType(source, R.id.two_fragment_banner, "field 'twoFragmentBanner'", Banner.class);
    target.twoFragment3Recycle2 = Utils.findRequiredViewAsType(source, R.id.two_fragment3_recycle2, "field 'twoFragment3Recycle2'", RecyclerView.class);
    target.twoFragment3Recycle3 = Utils.findRequiredViewAsType(source, R.id.two_fragment3_recycle3, "field 'twoFragment3Recycle3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment target = this.target;
    // A repeated `unbind` is rejected before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twoFragmentBanner = null;
    target.twoFragment3Recycle2 = null;
    target.twoFragment3Recycle3 = null;
  }
}
