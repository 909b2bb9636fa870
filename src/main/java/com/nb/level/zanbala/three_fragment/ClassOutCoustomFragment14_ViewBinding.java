/*
 * Attaches ClassOutCoustomFragment14's views for ButterKnife. It binds the list, the refresh
 * layout and the loading layout, plus four text views that are both fields and click sources. All
 * four clicks go to the single onViewClicked(View), which must tell them apart by the view it
 * receives. Each clickable view is also kept here so that unbind can detach its listener after the
 * fragment's fields are cleared.
 */
package com.nb.level.zanbala.three_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment14_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment14 target;

  private View view2131232350;

  private View view2131232351;

  private View view2131232352;

  private View view2131232353;

  /**
   * There is only the two-argument constructor: the fragment passes its own inflated root as
   * source, since a fragment has no window of its own.
   */
  @UiThread
  public ClassOutCoustomFragment14_ViewBinding(final ClassOutCoustomFragment14 target, View source) {
    this.target = target;

    View view;
    // The field dingdanFragment is bound to the id commodity_list_recycle, so the names differ.
    // Renaming either one in the layout breaks binding, because findRequiredViewAsType throws when
    // the id is missing.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.commodity_list_recycle, "field 'dingdanFragment'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    // Each text view is looked up once and used twice, first cast into its field and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.commodity_list_text, "field 'commodityListText' and method 'onViewClicked'");
    target.commodityListText = Utils.castView(view, R.id.commodity_list_text, "field 'commodityListText'", TextView.class);
    view2131232350 = view;
    // Clicks are debounced, so a quick double tap on any of the four texts calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_list_text2, "field 'commodityListText2' and method 'onViewClicked'");
    target.commodityListText2 = Utils.castView(view, R.id.commodity_list_text2, "field 'commodityListText2'", TextView.class);
    view2131232351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_list_text3, "field 'commodityListText3' and method 'onViewClicked'");
    target.commodityListText3 = Utils.castView(view, R.id.commodity_list_text3, "field 'commodityListText3'", TextView.class);
    view2131232352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_list_text4, "field 'commodityListText4' and method 'onViewClicked'");
    target.commodityListText4 = Utils.castView(view, R.id.commodity_list_text4, "field 'commodityListText4'", TextView.class);
    view2131232353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment14 target = this.target;
    // Clearing target first makes any later unbind throw rather than act on a fragment that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no references to its views after unbind.
    target.dingdanFragment = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
    target.commodityListText = null;
    target.commodityListText2 = null;
    target.commodityListText3 = null;
    target.commodityListText4 = null;

    // Listeners are removed from the kept views so they no longer call into the fragment.
    view2131232350.setOnClickListener(null);
    view2131232350 = null;
    view2131232351.setOnClickListener(null);
    view2131232351 = null;
    view2131232352.setOnClickListener(null);
    view2131232352 = null;
    view2131232353.setOnClickListener(null);
    view2131232353 = null;
  }
}
