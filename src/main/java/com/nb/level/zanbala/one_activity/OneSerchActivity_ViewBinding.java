/*
 * Connects the views of OneSerchActivity to its fields and routes two clicks to its
 * onViewClicked(View). The constructor looks up each required view by id under the given root,
 * which is the window's decor view by default. It keeps the views that carry listeners so unbind
 * can detach them later. unbind then nulls every field that was set here.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class OneSerchActivity_ViewBinding implements Unbinder {
  private OneSerchActivity target;

  private View searchRelativeView;

  private View oneSearchTextView;

  @UiThread
  public OneSerchActivity_ViewBinding(OneSerchActivity target) {
    // Using the whole window as the search root lets any view in the activity's content layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneSerchActivity_ViewBinding(OneSerchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type.
    target.fgClassOutTab2 = Utils.findRequiredViewAsType(source, R.id.fg_class_out_tab2, "field 'fgClassOutTab2'", TabLayout.class);
    target.serchRecycle = Utils.findRequiredViewAsType(source, R.id.serch_recycle, "field 'serchRecycle'", RecyclerView.class);
    target.serchRecycle2 = Utils.findRequiredViewAsType(source, R.id.serch_recycle2, "field 'serchRecycle2'", RecyclerView.class);
    target.searchContentRecycle = Utils.findRequiredViewAsType(source, R.id.search_content_recycle, "field 'searchContentRecycle'", ViewPager.class);
    target.oneSearchEditText = Utils.findRequiredViewAsType(source, R.id.one_search_editText, "field 'oneSearchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_relative, "field 'searchRelative' and method 'onViewClicked'");
    target.searchRelative = Utils.castView(view, R.id.search_relative, "field 'searchRelative'", RelativeLayout.class);
    searchRelativeView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell this click from the
        // one_search_Text click by its id.
        target.onViewClicked(p0);
      }
    });
    target.oneSearchBeijing = Utils.findRequiredViewAsType(source, R.id.one_search_beijing, "field 'oneSearchBeijing'", LinearLayout.class);
    // This view serves only as a click source; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.one_search_Text, "method 'onViewClicked'");
    oneSearchTextView = view;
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
    OneSerchActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgClassOutTab2 = null;
    target.serchRecycle = null;
    target.serchRecycle2 = null;
    target.searchContentRecycle = null;
    target.oneSearchEditText = null;
    target.searchRelative = null;
    target.oneSearchBeijing = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    searchRelativeView.setOnClickListener(null);
    searchRelativeView = null;
    oneSearchTextView.setOnClickListener(null);
    oneSearchTextView = null;
  }
}
