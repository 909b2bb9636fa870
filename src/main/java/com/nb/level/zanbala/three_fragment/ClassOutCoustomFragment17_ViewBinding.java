/*
 * Binds the four views that ClassOutCoustomFragment17 marks with BindView by writing them straight
 * into its package-private fields, and unbind sets those fields back to null.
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

public class ClassOutCoustomFragment17_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment17 target;

  @UiThread
  public ClassOutCoustomFragment17_ViewBinding(ClassOutCoustomFragment17 target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type; the
    // quoted field name is used in that error.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.fensi_fragment_recycle, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragment2 = Utils.findRequiredViewAsType(source, R.id.fensi_fragment_recycle2, "field 'dingdanFragment2'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment17 target = this.target;
    // Dropping the target reference on the first call makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views, so touching them before a new bind
    // fails.
    target.dingdanFragment = null;
    target.dingdanFragment2 = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
  }
}
