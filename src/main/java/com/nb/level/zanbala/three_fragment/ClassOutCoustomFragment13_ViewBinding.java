/*
 * Binds the fragment's grid, refresh layout and loading layout by id from the given view, and
 * nulls them again on unbind. Each lookup is a required one for a view of the stated type.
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

public class ClassOutCoustomFragment13_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment13 target;

  /**
   * Writes directly into the fragment's fields, so those bound fields must stay non-private for
   * this same-package class to reach them.
   */
  @UiThread
  public ClassOutCoustomFragment13_ViewBinding(ClassOutCoustomFragment13 target, View source) {
    this.target = target;

    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment13 target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
  }
}
