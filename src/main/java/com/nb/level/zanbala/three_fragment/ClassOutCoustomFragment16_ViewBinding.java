/*
 * Connects ClassOutCoustomFragment16's annotated fields to its layout. The constructor looks up
 * each required view by id in the given root, checks its type and stores it in the fragment.
 * unbind later clears those fields and may be called only once.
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

public class ClassOutCoustomFragment16_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment16 target;

  @UiThread
  public ClassOutCoustomFragment16_ViewBinding(ClassOutCoustomFragment16 target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or has a different type, so the fragment's
    // layout must contain all four ids.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.guanzhu_fragment_recycle, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragment2 = Utils.findRequiredViewAsType(source, R.id.guanzhu_fragment_recycle2, "field 'dingdanFragment2'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment16 target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the fragment's references to the destroyed views.
    target.dingdanFragment = null;
    target.dingdanFragment2 = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
  }
}
