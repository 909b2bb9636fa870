/*
 * Binds the three views the fragment declares with @BindView. ButterKnife.bind in onViewCreated
 * creates this object, which finds each id in the inflated view and writes the view into the
 * fragment's package-level fields. It throws if an id is missing or its view has another type.
 * unbind nulls those fields and clears target, so a second call throws IllegalStateException.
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

public class ClassOutCoustomFragment25_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment25 target;

  @UiThread
  public ClassOutCoustomFragment25_ViewBinding(ClassOutCoustomFragment25 target, View source) {
    this.target = target;

    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment2, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment25 target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
  }
}
