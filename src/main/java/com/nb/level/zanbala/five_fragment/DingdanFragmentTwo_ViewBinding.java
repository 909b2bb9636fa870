/*
 * Binds DingdanFragmentTwo's dingdanTab and dingdanViewpager from dingdan_tab2 and
 * dingdan_viewpager3, so it uses the same field names as the first fragment but different ids. A
 * missing or wrongly typed view makes the constructor throw. unbind nulls both fields and throws
 * IllegalStateException if it is called again.
 */
package com.nb.level.zanbala.five_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class DingdanFragmentTwo_ViewBinding implements Unbinder {
  private DingdanFragmentTwo target;

  @UiThread
  public DingdanFragmentTwo_ViewBinding(DingdanFragmentTwo target, View source) {
    this.target = target;

    target.dingdanTab = Utils.findRequiredViewAsType(source, R.id.dingdan_tab2, "field 'dingdanTab'", TabLayout.class);
    target.dingdanViewpager = Utils.findRequiredViewAsType(source, R.id.dingdan_viewpager3, "field 'dingdanViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdanFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanTab = null;
    target.dingdanViewpager = null;
  }
}
