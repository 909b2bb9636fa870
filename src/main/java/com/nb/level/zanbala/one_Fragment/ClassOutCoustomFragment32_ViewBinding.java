/*
 * Generated binding for ClassOutCoustomFragment32. The constructor finds the list, refresh layout
 * and loading layout by id in the inflated view and assigns them to the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.nb.level.zanbala.one_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment32_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment32 target;

  @UiThread
  public ClassOutCoustomFragment32_ViewBinding(ClassOutCoustomFragment32 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or holds another view type, so the layout
    // must contain all three.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment2, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment32 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
  }
}
