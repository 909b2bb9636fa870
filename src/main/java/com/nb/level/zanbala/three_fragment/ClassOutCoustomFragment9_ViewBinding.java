/*
 * Connects a ClassOutCoustomFragment9 to its four views, found by id in the given root view: a
 * SmartRefreshLayout, a LoadingLayout and two RecyclerViews. Utils.findRequiredViewAsType fails if
 * an id is absent from the root or its view has another type. unbind nulls all four fields and the
 * held target.
 */
package com.nb.level.zanbala.three_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment9_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment9 target;

  @UiThread
  public ClassOutCoustomFragment9_ViewBinding(ClassOutCoustomFragment9 target, View source) {
    this.target = target;

    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    target.threeFragmentGuanzhu = Utils.findRequiredViewAsType(source, R.id.three_fragment_guanzhu, "field 'threeFragmentGuanzhu'", RecyclerView.class);
    target.threeFragmentGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.three_fragment_guanzhu2, "field 'threeFragmentGuanzhu2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment9 target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
    target.threeFragmentGuanzhu = null;
    target.threeFragmentGuanzhu2 = null;
  }
}
