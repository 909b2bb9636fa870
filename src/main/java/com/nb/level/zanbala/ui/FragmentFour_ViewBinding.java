/*
 * Binds FragmentFour's annotated view fields from the inflated layout and wires the select-all row
 * and the checkout button to its onViewClicked. The constructor looks up each view by id and fails
 * when a required view is missing or has the wrong type. unbind() reverses this by nulling every
 * field and detaching both click listeners, and it may run only once.
 */
package com.nb.level.zanbala.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentFour_ViewBinding implements Unbinder {
  private FragmentFour target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131231835;

  private View view2131231123;

  @UiThread
  public FragmentFour_ViewBinding(final FragmentFour target, View source) {
    this.target = target;

    View view;
    // Fails at bind time when the layout lacks the id or the view is not the expected type, rather
    // than leaving a null field.
    target.fanRelative = Utils.findRequiredViewAsType(source, R.id.fan_relative, "field 'fanRelative'", RelativeLayout.class);
    target.shoppingRecycle = Utils.findRequiredViewAsType(source, R.id.shopping_recycle, "field 'shoppingRecycle'", RecyclerView.class);
    target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
    target.outLoadinglayout = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout, "field 'outLoadinglayout'", LoadingLayout.class);
    target.shoppingRecycle2 = Utils.findRequiredViewAsType(source, R.id.shopping_recycle2, "field 'shoppingRecycle2'", RecyclerView.class);
    target.threeFragmentImage = Utils.findRequiredViewAsType(source, R.id.three_fragment_image, "field 'threeFragmentImage'", ImageView.class);
    // One lookup serves both the field and the click handler; the cast that follows checks the
    // type.
    view = Utils.findRequiredView(source, R.id.three_fragment_line, "field 'threeFragmentLine' and method 'onViewClicked'");
    target.threeFragmentLine = Utils.castView(view, R.id.three_fragment_line, "field 'threeFragmentLine'", LinearLayout.class);
    view2131231835 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartTvJifen = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv_jifen, "field 'shoppingCartTvJifen'", TextView.class);
    target.fragmentThreeJiesuanText = Utils.findRequiredViewAsType(source, R.id.fragment_three_jiesuan_text, "field 'fragmentThreeJiesuanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_three_jiesuan, "field 'fragmentThreeJiesuan' and method 'onViewClicked'");
    target.fragmentThreeJiesuan = Utils.castView(view, R.id.fragment_three_jiesuan, "field 'fragmentThreeJiesuan'", LinearLayout.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartLlBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_ll_bottom, "field 'shoppingCartLlBottom'", LinearLayout.class);
    target.shoppingText = Utils.findRequiredViewAsType(source, R.id.shopping_text, "field 'shoppingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFour target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanRelative = null;
    target.shoppingRecycle = null;
    target.outRefreshLayout = null;
    target.outLoadinglayout = null;
    target.shoppingRecycle2 = null;
    target.threeFragmentImage = null;
    target.threeFragmentLine = null;
    target.shoppingCartTvJifen = null;
    target.fragmentThreeJiesuanText = null;
    target.fragmentThreeJiesuan = null;
    target.shoppingCartLlBottom = null;
    target.shoppingText = null;

    // Detaching the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
  }
}
