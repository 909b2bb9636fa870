/*
 * Connects BannerActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each id, failing if a required view is missing or of the wrong type, and
 * puts a debounced click listener on jd_fanhu that calls both onViewClicked overloads. unbind
 * clears the fields and the listener, and it may be called only once.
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
import com.nb.level.zanbala.view.X5WebView;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View jdFanhu;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    target.jdViewPager = Utils.findRequiredViewAsType(source, R.id.jd_ViewPager, "field 'jdViewPager'", RecyclerView.class);
    target.jdSearch = Utils.findRequiredViewAsType(source, R.id.jd_search, "field 'jdSearch'", TextView.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.web_view2, "field 'webView2'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.jd_fanhu, "method 'onViewClicked' and method 'onViewClicked'");
    jdFanhu = view;
    // Both handlers run on each click, the no-argument overload first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdViewPager = null;
    target.jdSearch = null;
    target.webView2 = null;

    jdFanhu.setOnClickListener(null);
    jdFanhu = null;
  }
}
