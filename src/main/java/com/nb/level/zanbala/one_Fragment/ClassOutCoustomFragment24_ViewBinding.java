/*
 * Binds the three views that ClassOutCoustomFragment24 reads by id and clears them again on
 * unbind. The constructor fills the fragment's list, refresh and loading fields from the inflated
 * view. unbind nulls the same fields and forgets the fragment, so it can run only once per
 * binding.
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

public class ClassOutCoustomFragment24_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment24 target;

  @UiThread
  public ClassOutCoustomFragment24_ViewBinding(ClassOutCoustomFragment24 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view has another type, naming
    // the field in the message.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment2, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment24 target = this.target;
    // A second unbind finds the target already nulled and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
  }
}
