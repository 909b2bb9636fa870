package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view2131232344;

  private View view2131231073;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.outLoadinglayout = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout, "field 'outLoadinglayout'", LoadingLayout.class);
    target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.address_add, "method 'onViewClicked'");
    view2131232344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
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
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecycle = null;
    target.outLoadinglayout = null;
    target.outRefreshLayout = null;

    view2131232344.setOnClickListener(null);
    view2131232344 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
