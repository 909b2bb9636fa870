/*
 * Binds TaobaoSearchActivity's search box as an EditText and a RecyclerView, and routes taps on
 * jd_fanhu and jd_search2 to onViewClicked(View). unbind nulls both fields, detaches both
 * listeners and throws if called again.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class TaobaoSearchActivity_ViewBinding implements Unbinder {
  private TaobaoSearchActivity target;

  private View view7f080707;

  private View view7f0807a6;

  @UiThread
  public TaobaoSearchActivity_ViewBinding(TaobaoSearchActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoSearchActivity_ViewBinding(final TaobaoSearchActivity target, View source) {
    this.target = target;

    View view;
    // Here jd_search must be an EditText; a plain TextView with that id would make this lookup
    // throw.
    target.jdSearch = Utils.findRequiredViewAsType(source, R.id.jd_search, "field 'jdSearch'", EditText.class);
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment4, "field 'dingdanFragment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jd_fanhu, "method 'onViewClicked'");
    view7f080707 = view;
    // DebouncingOnClickListener drops taps until its posted re-enable runs, shared across its
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_search2, "method 'onViewClicked'");
    view7f0807a6 = view;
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
    TaobaoSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.jdSearch = null;
    target.dingdanFragment = null;

    view7f080707.setOnClickListener(null);
    view7f080707 = null;
    view7f0807a6.setOnClickListener(null);
    view7f0807a6 = null;
  }
}
