/*
 * Binds BannerActivity2's WebView and TextView fields and makes jd_fanhu call the activity's
 * no-argument onViewClicked. unbind nulls both fields, detaches that listener and throws if called
 * a second time.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class BannerActivity2_ViewBinding implements Unbinder {
  private BannerActivity2 target;

  /**
   * Holds the jd_fanhu view so unbind can remove its listener.
   */
  private View view7f080707;

  @UiThread
  public BannerActivity2_ViewBinding(BannerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity2_ViewBinding(final BannerActivity2 target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.jdSearch = Utils.findRequiredViewAsType(source, R.id.jd_search, "field 'jdSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jd_fanhu, "method 'onViewClicked'");
    view7f080707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, so this onViewClicked cannot tell views apart; only
        // jd_fanhu reaches it through this binding.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.jdSearch = null;

    view7f080707.setOnClickListener(null);
    view7f080707 = null;
  }
}
