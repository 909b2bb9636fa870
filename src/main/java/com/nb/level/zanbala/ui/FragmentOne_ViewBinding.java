/*
 * Binds FragmentOne: fgClassOutTab gets the TabLayout and oneFragmentViewpager gets the ViewPager.
 * A click on one_fragment_search calls target.onViewClicked() with no argument. unbind clears both
 * fields and the listener, and throws if it is run twice.
 */
package com.nb.level.zanbala.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class FragmentOne_ViewBinding implements Unbinder {
  private FragmentOne target;

  /**
   * Holds the search view only so that unbind can remove its listener.
   */
  private View view7f0807a5;

  @UiThread
  public FragmentOne_ViewBinding(final FragmentOne target, View source) {
    this.target = target;

    View view;
    target.fgClassOutTab = Utils.findRequiredViewAsType(source, R.id.fg_class_out_tab, "field 'fgClassOutTab'", TabLayout.class);
    target.oneFragmentViewpager = Utils.findRequiredViewAsType(source, R.id.one_fragment_viewpager, "field 'oneFragmentViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.one_fragment_search, "method 'onViewClicked'");
    view7f0807a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives no view. That is enough here, since this is the only click this
        // binding wires.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgClassOutTab = null;
    target.oneFragmentViewpager = null;

    // Detaching the listener drops the reference from the search view back to target, which runs
    // through the anonymous listener.
    view7f0807a5.setOnClickListener(null);
    view7f0807a5 = null;
  }
}
