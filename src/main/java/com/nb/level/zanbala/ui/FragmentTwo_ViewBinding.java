/*
 * Binds FragmentTwo: the ViewPager and TabLayout fields come from two_fragment_viewpager and
 * two_fragment_tab2. Three views, two_fragment_image, two_fragment_image2 and
 * two_fragment_relative, each pass the tapped view to target.onViewClicked(View). unbind clears
 * the two fields, detaches the three listeners, and throws on a second call.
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

public class FragmentTwo_ViewBinding implements Unbinder {
  private FragmentTwo target;

  /**
   * The three views that hold listeners, declared in the order they are bound, so that unbind can
   * reset each one.
   */
  private View view2131231990;

  private View view2131231991;

  private View view2131231992;

  @UiThread
  public FragmentTwo_ViewBinding(final FragmentTwo target, View source) {
    this.target = target;

    View view;
    target.twoFragmentViewpager = Utils.findRequiredViewAsType(source, R.id.two_fragment_viewpager, "field 'twoFragmentViewpager'", ViewPager.class);
    // The field twoFragmentTab is bound to the id two_fragment_tab2. The name and the id differ,
    // so a layout change must keep that id.
    target.twoFragmentTab = Utils.findRequiredViewAsType(source, R.id.two_fragment_tab2, "field 'twoFragmentTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.two_fragment_image, "method 'onViewClicked'");
    view2131231990 = view;
    // Passing p0 lets one method serve all three views; it receives the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_fragment_image2, "method 'onViewClicked'");
    view2131231991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_fragment_relative, "method 'onViewClicked'");
    view2131231992 = view;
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
    FragmentTwo target = this.target;
    // A null target means unbind has already run, so this second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twoFragmentViewpager = null;
    target.twoFragmentTab = null;

    view2131231990.setOnClickListener(null);
    view2131231990 = null;
    view2131231991.setOnClickListener(null);
    view2131231991 = null;
    view2131231992.setOnClickListener(null);
    view2131231992 = null;
  }
}
