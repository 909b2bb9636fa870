/*
 * Looks up the three views that ClassOutCoustomFragment4 uses by id under a root view and stores
 * them in the fragment's fields. unbind nulls those fields, and a second unbind throws.
 */
package com.nb.level.zanbala.five_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment4_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment4 target;

  @UiThread
  public ClassOutCoustomFragment4_ViewBinding(ClassOutCoustomFragment4 target, View source) {
    this.target = target;

    // Each id must exist under source with the given type, or Utils throws; the quoted text names
    // the field in that error.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment4 target = this.target;
    // target is nulled on the first call, so calling unbind twice fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
  }
}
