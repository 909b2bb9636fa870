/*
 * Binds three views of OneFragmentFragment31 from the fragment's inflated root: a LoadingLayout, a
 * SmartRefreshLayout and a RecyclerView. They are stored on the fragment's fields and nulled by
 * unbind, which may run only once. No click listeners are set.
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

public class OneFragmentFragment31_ViewBinding implements Unbinder {
  private OneFragmentFragment31 target;

  @UiThread
  public OneFragmentFragment31_ViewBinding(OneFragmentFragment31 target, View source) {
    this.target = target;

    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    // The view with id one_fragment_viewpager must be a RecyclerView, or this lookup throws
    // IllegalStateException.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.one_fragment_viewpager, "field 'dingdanFragment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragmentFragment31 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragmentLoadinglayout = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragment = null;
  }
}
