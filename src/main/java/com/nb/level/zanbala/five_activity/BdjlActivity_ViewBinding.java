/*
 * Connects BdjlActivity's injected fields and its back click to views found under a root view, and
 * releases them again in unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument form accepts any root. The click listener's view is kept in a field so
 * unbind can detach it. A second unbind throws IllegalStateException, because the first one sets
 * target to null.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class BdjlActivity_ViewBinding implements Unbinder {
  private BdjlActivity target;

  private View view2131231073;

  @UiThread
  public BdjlActivity_ViewBinding(BdjlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdjlActivity_ViewBinding(final BdjlActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type, naming the quoted field
    // in the error.
    target.ddbdjlText2 = Utils.findRequiredViewAsType(source, R.id.ddbdjl_text2, "field 'ddbdjlText2'", TextView.class);
    target.ddbdjlText4 = Utils.findRequiredViewAsType(source, R.id.ddbdjl_text4, "field 'ddbdjlText4'", TextView.class);
    target.ddbdjl2Recycle = Utils.findRequiredViewAsType(source, R.id.ddbdjl2_recycle, "field 'ddbdjl2Recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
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
    BdjlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddbdjlText2 = null;
    target.ddbdjlText4 = null;
    target.ddbdjl2Recycle = null;

    // Detaching the listener stops it from holding the cleared target through this binding.
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
