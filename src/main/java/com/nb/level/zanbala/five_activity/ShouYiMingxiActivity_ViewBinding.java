/*
 * Connects ShouYiMingxiActivity's views to its fields and its back control to its click handler,
 * and undoes this in unbind. The constructor finds fg_class_out_tab and shouyi_viewpager under the
 * source view, failing if either is missing or of the wrong type. It also gives fan_relative a
 * debouncing listener that calls onViewClicked. unbind clears target before anything else, then
 * nulls the fields and removes the listener; a second call throws IllegalStateException.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ShouYiMingxiActivity_ViewBinding implements Unbinder {
  private ShouYiMingxiActivity target;

  /**
   * Kept so that unbind can remove the listener from fan_relative.
   */
  private View view2131231073;

  @UiThread
  public ShouYiMingxiActivity_ViewBinding(ShouYiMingxiActivity target) {
    // When no source view is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYiMingxiActivity_ViewBinding(final ShouYiMingxiActivity target, View source) {
    this.target = target;

    View view;
    target.fgClassOutTab = Utils.findRequiredViewAsType(source, R.id.fg_class_out_tab, "field 'fgClassOutTab'", TabLayout.class);
    target.shouyiViewpager = Utils.findRequiredViewAsType(source, R.id.shouyi_viewpager, "field 'shouyiViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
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
    ShouYiMingxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgClassOutTab = null;
    target.shouyiViewpager = null;

    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
