/*
 * Connects TiXianMingxiActivity to its layout. The constructor looks up the list, the refresh
 * layout and the loading layout by id, stores them in the activity's fields, and routes clicks on
 * the fan_relative view to onViewClicked. unbind may run once, after binding; it clears those
 * fields and the click listener so the activity's views are no longer held here.
 */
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

public class TiXianMingxiActivity_ViewBinding implements Unbinder {
  private TiXianMingxiActivity target;

  private View view2131231073;

  @UiThread
  public TiXianMingxiActivity_ViewBinding(TiXianMingxiActivity target) {
    // Without an explicit root, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianMingxiActivity_ViewBinding(final TiXianMingxiActivity target, View source) {
    this.target = target;

    View view;
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    // The view is kept in a field only so unbind can detach its listener; the activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianMingxiActivity target = this.target;
    // A second unbind call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;

    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
