package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class GywmActivity_ViewBinding implements Unbinder {
  private GywmActivity target;

  private View view2131232320;

  private View view2131232375;

  private View view2131232376;

  private View view2131232377;

  @UiThread
  public GywmActivity_ViewBinding(GywmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GywmActivity_ViewBinding(final GywmActivity target, View source) {
    this.target = target;

    View view;
    target.gywmRelativeText2 = Utils.findRequiredViewAsType(source, R.id.gywm_relative_text2, "field 'gywmRelativeText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm_relative2, "method 'onViewClicked'");
    view2131232375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm_relative3, "method 'onViewClicked'");
    view2131232376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm_relative4, "method 'onViewClicked'");
    view2131232377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GywmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gywmRelativeText2 = null;

    view2131232320.setOnClickListener(null);
    view2131232320 = null;
    view2131232375.setOnClickListener(null);
    view2131232375 = null;
    view2131232376.setOnClickListener(null);
    view2131232376 = null;
    view2131232377.setOnClickListener(null);
    view2131232377 = null;
  }
}
