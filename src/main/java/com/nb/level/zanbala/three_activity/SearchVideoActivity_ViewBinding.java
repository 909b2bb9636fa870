/*
 * Attaches SearchVideoActivity's views and clicks for ButterKnife. The constructor finds the
 * result list and the search box under the source view, stores them on the activity, and sends
 * clicks on the search box and the back view to onViewClicked. unbind undoes each step in turn.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  private SearchVideoActivity target;

  private View view2131232617;

  private View view2131232616;

  @UiThread
  public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
    // Uses the activity's decor view as the root, so every id must be found inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    target.dingdanFragment4 = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment4, "field 'dingdanFragment4'", RecyclerView.class);
    // jd_search is both a field and a click source, so it is looked up once and then cast.
    // findRequiredView throws when the id is absent from the source.
    view = Utils.findRequiredView(source, R.id.jd_search, "field 'jdSearch' and method 'onViewClicked'");
    target.jdSearch = Utils.castView(view, R.id.jd_search, "field 'jdSearch'", EditText.class);
    // The view is kept only so unbind can remove its listener later.
    view2131232617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_fanhu, "method 'onViewClicked'");
    view2131232616 = view;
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
    SearchVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment4 = null;
    target.jdSearch = null;

    view2131232617.setOnClickListener(null);
    view2131232617 = null;
    view2131232616.setOnClickListener(null);
    view2131232616 = null;
  }
}
