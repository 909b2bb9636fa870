/*
 * Butter Knife binding for FeizhuActivity. It looks up four views by id into the activity's fields
 * and sends clicks on jd_fanhu to onViewClicked. unbind reverses all of it, and it may be called
 * only once.
 */
package com.nb.level.zanbala.one_activity;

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

public class FeizhuActivity_ViewBinding implements Unbinder {
  private FeizhuActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View jdFanhuView;

  @UiThread
  public FeizhuActivity_ViewBinding(FeizhuActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeizhuActivity_ViewBinding(final FeizhuActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw instead of leaving the field
    // null.
    target.jdSearch = Utils.findRequiredViewAsType(source, R.id.jd_search, "field 'jdSearch'", TextView.class);
    target.jdViewPager = Utils.findRequiredViewAsType(source, R.id.jd_ViewPager, "field 'jdViewPager'", RecyclerView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.jd_fanhu, "method 'onViewClicked'");
    jdFanhuView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked only once.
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
    FeizhuActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdSearch = null;
    target.jdViewPager = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;

    // Removing the listener drops the reference to the activity held by the anonymous click
    // handler.
    jdFanhuView.setOnClickListener(null);
    jdFanhuView = null;
  }
}
