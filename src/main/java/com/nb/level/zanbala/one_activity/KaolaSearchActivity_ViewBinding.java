/*
 * Connects KaolaSearchActivity's annotated fields and click handler to views from the activity's
 * layout, and clears them again on unbind. Five views are found by id and cast to the field types.
 * The two clickable views, search_relative and jd_search2, both route to onViewClicked, which
 * switches on the view id. unbind nulls the fields and detaches the listeners, and it can be
 * called only once.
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

public class KaolaSearchActivity_ViewBinding implements Unbinder {
  private KaolaSearchActivity target;

  private View searchRelative;

  private View jdSearch2;

  @UiThread
  public KaolaSearchActivity_ViewBinding(KaolaSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaolaSearchActivity_ViewBinding(final KaolaSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the text
    // in quotes names the field in that error.
    target.jdSearch = Utils.findRequiredViewAsType(source, R.id.one_search_editText, "field 'jdSearch'", EditText.class);
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.search_content_recycle, "field 'dingdanFragment'", RecyclerView.class);
    target.serchRecycle = Utils.findRequiredViewAsType(source, R.id.serch_recycle, "field 'serchRecycle'", RecyclerView.class);
    target.serchRecycle2 = Utils.findRequiredViewAsType(source, R.id.serch_recycle2, "field 'serchRecycle2'", RecyclerView.class);
    target.oneSearchBeijing = Utils.findRequiredViewAsType(source, R.id.one_search_beijing, "field 'oneSearchBeijing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_relative, "method 'onViewClicked'");
    searchRelative = view;
    // DebouncingOnClickListener drops clicks that come in quick succession after the first, so one
    // tap triggers one search or delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_search2, "method 'onViewClicked'");
    jdSearch2 = view;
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
    KaolaSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdSearch = null;
    target.dingdanFragment = null;
    target.serchRecycle = null;
    target.serchRecycle2 = null;
    target.oneSearchBeijing = null;

    // The listeners are detached so the views no longer hold a reference to the activity.
    searchRelative.setOnClickListener(null);
    searchRelative = null;
    jdSearch2.setOnClickListener(null);
    jdSearch2 = null;
  }
}
