/*
 * Connects WphSearchActivity's annotated fields and click handler to its layout through
 * ButterKnife. The constructor looks up five views into the target's fields and routes two
 * clickable views to onViewClicked through debouncing listeners. unbind reverses this, and it may
 * run only once.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class WphSearchActivity_ViewBinding implements Unbinder {
  private WphSearchActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners; the fields are
   * used only for that.
   */
  private View view7f080391;

  private View view7f080222;

  @UiThread
  public WphSearchActivity_ViewBinding(WphSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WphSearchActivity_ViewBinding(final WphSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one, so a missing id or a view of the wrong type fails here during
    // binding instead of later as a null field.
    target.jdSearch = Utils.findRequiredViewAsType(source, R.id.one_search_editText, "field 'jdSearch'", EditText.class);
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.search_content_recycle, "field 'dingdanFragment'", RecyclerView.class);
    target.serchRecycle = Utils.findRequiredViewAsType(source, R.id.serch_recycle, "field 'serchRecycle'", RecyclerView.class);
    target.serchRecycle2 = Utils.findRequiredViewAsType(source, R.id.serch_recycle2, "field 'serchRecycle2'", RecyclerView.class);
    target.oneSearchBeijing = Utils.findRequiredViewAsType(source, R.id.one_search_beijing, "field 'oneSearchBeijing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_relative, "method 'onViewClicked'");
    view7f080391 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not start two searches
    // or two clear-history requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_search2, "method 'onViewClicked'");
    view7f080222 = view;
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
    WphSearchActivity target = this.target;
    // target is nulled below, so a second unbind call reaches this check and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdSearch = null;
    target.dingdanFragment = null;
    target.serchRecycle = null;
    target.serchRecycle2 = null;
    target.oneSearchBeijing = null;

    // Removing the listeners drops their references to the activity through the captured target.
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
  }
}
