/*
 * Stores the tab strip and pager of DianzanGuanzhuActivity in its fields. It makes fan_relative
 * call the activity's no-argument onViewClicked, which finishes the activity. unbind undoes all of
 * this and may run only once.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class DianzanGuanzhuActivity_ViewBinding implements Unbinder {
  private DianzanGuanzhuActivity target;

  private View fanRelativeView;

  @UiThread
  public DianzanGuanzhuActivity_ViewBinding(DianzanGuanzhuActivity target) {
    // The lookup root is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianzanGuanzhuActivity_ViewBinding(final DianzanGuanzhuActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has another type.
    target.dianzanGuanzhuTab = Utils.findRequiredViewAsType(source, R.id.dianzan_guanzhu_tab, "field 'dianzanGuanzhuTab'", TabLayout.class);
    target.dianzanGuanzhuViewpager = Utils.findRequiredViewAsType(source, R.id.dianzan_guanzhu_viewpager, "field 'dianzanGuanzhuViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    fanRelativeView = view;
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
    DianzanGuanzhuActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dianzanGuanzhuTab = null;
    target.dianzanGuanzhuViewpager = null;

    // Detached so the captured activity can no longer be reached from the view.
    fanRelativeView.setOnClickListener(null);
    fanRelativeView = null;
  }
}
