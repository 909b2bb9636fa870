/*
 * Binds TaobaoActivity's TabLayout and ViewPager fields and sends taps on jd_fanhu, jd_search and
 * jd_search2 to onViewClicked(View), with the tapped view as argument. The clickable views stay
 * out of the activity's fields and are held here until unbind. unbind nulls the two fields,
 * removes the three listeners and throws if run twice.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class TaobaoActivity_ViewBinding implements Unbinder {
  private TaobaoActivity target;

  private View view7f080707;

  private View view7f080708;

  private View view7f0807a6;

  @UiThread
  public TaobaoActivity_ViewBinding(TaobaoActivity target) {
    // Searches the decor view, so this constructor needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoActivity_ViewBinding(final TaobaoActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException when the id is absent or the view is not the
    // expected type.
    target.jdTab = Utils.findRequiredViewAsType(source, R.id.jd_tab, "field 'jdTab'", TabLayout.class);
    target.jdViewPager = Utils.findRequiredViewAsType(source, R.id.jd_ViewPager, "field 'jdViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.jd_fanhu, "method 'onViewClicked'");
    view7f080707 = view;
    // DebouncingOnClickListener ignores taps until its posted re-enable runs, and the switch is
    // shared across its listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_search, "method 'onViewClicked'");
    view7f080708 = view;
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
    TaobaoActivity target = this.target;
    // target is cleared right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdTab = null;
    target.jdViewPager = null;

    view7f080707.setOnClickListener(null);
    view7f080707 = null;
    view7f080708.setOnClickListener(null);
    view7f080708 = null;
    view7f0807a6.setOnClickListener(null);
    view7f0807a6 = null;
  }
}
