/*
 * Binds SpxqImageActivity3's two label TextViews by id and clears them again on unbind.
 * ButterKnife.bind in the activity leads here, and the single-argument constructor searches the
 * window's decor view.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class SpxqImageActivity3_ViewBinding implements Unbinder {
  private SpxqImageActivity3 target;

  @UiThread
  public SpxqImageActivity3_ViewBinding(SpxqImageActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpxqImageActivity3_ViewBinding(SpxqImageActivity3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.productDetailsText = Utils.findRequiredViewAsType(source, R.id.product_details_text, "field 'productDetailsText'", TextView.class);
    target.productDetailsText2 = Utils.findRequiredViewAsType(source, R.id.product_details_text2, "field 'productDetailsText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpxqImageActivity3 target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailsText = null;
    target.productDetailsText2 = null;
  }
}
