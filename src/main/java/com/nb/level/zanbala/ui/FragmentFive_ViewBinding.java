/*
 * Wires FragmentFive to the views below source. Ten fields get views: eight TextViews, an
 * ImageView and a LinearLayout. Nineteen views get a click listener that passes the tapped view to
 * target.onViewClicked(View), which can then tell them apart by id. Two views, four_fragment_photo
 * and four_fragment_line2, are both a field and a click target. Each view with a listener is also
 * kept in a view… field so that unbind can detach it. unbind then clears everything it set, and it
 * may run only once.
 */
package com.nb.level.zanbala.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class FragmentFive_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The first unbind sets it to null, which is how a second call is
   * caught.
   */
  private FragmentFive target;

  /**
   * One field for each clickable view, nineteen in all. Each holds the view that got a listener in
   * the constructor, so that unbind can set that listener back to null.
   */
  private View view2131231387;

  private View view2131231377;

  private View view2131231378;

  private View view2131231120;

  private View view2131231380;

  private View view2131231382;

  private View view2131231161;

  private View view2131231162;

  private View view2131231119;

  private View view2131231163;

  private View view2131231164;

  private View view2131231165;

  private View view2131231389;

  private View view2131231166;

  private View view2131231172;

  private View view2131231173;

  private View view2131231168;

  private View view2131231388;

  private View view2131231170;

  /**
   * There is no one-argument form here, so the caller supplies source, the view tree to search.
   * Every lookup below throws if its id is missing, so the layout must contain all twenty-seven
   * ids.
   */
  @UiThread
  public FragmentFive_ViewBinding(final FragmentFive target, View source) {
    this.target = target;

    // This variable is reused for each clickable lookup. Each result is copied into its own view…
    // field right away, before the next lookup overwrites it.
    View view;
    target.homeRelative6Text = Utils.findRequiredViewAsType(source, R.id.home_relative6_text, "field 'homeRelative6Text'", TextView.class);
    // One lookup serves both the field and the click. findRequiredView fetches the view, castView
    // checks that it is an ImageView before storing it in fourFragmentPhoto, and the same object
    // gets the listener below.
    view = Utils.findRequiredView(source, R.id.four_fragment_photo, "field 'fourFragmentPhoto' and method 'onViewClicked'");
    target.fourFragmentPhoto = Utils.castView(view, R.id.four_fragment_photo, "field 'fourFragmentPhoto'", ImageView.class);
    // The field fourFragmentPhoto and this one point to the same view; unbind clears the two
    // separately.
    view2131231120 = view;
    // DebouncingOnClickListener drops a click that arrives in the same frame as one it has just
    // let through, so a quick double tap reaches onViewClicked once. p0 is the view that was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text fields get no listener, so unbind only nulls the field and has no view… entry to
    // reset for them.
    target.fragmentMeYaoqingma2 = Utils.findRequiredViewAsType(source, R.id.fragment_me_yaoqingma2, "field 'fragmentMeYaoqingma2'", TextView.class);
    target.nameDenglu3 = Utils.findRequiredViewAsType(source, R.id.name_denglu3, "field 'nameDenglu3'", TextView.class);
    target.meLinearText = Utils.findRequiredViewAsType(source, R.id.me_linear_text, "field 'meLinearText'", TextView.class);
    target.meLinear2Text = Utils.findRequiredViewAsType(source, R.id.me_linear2_text, "field 'meLinear2Text'", TextView.class);
    target.meLinear3Text = Utils.findRequiredViewAsType(source, R.id.me_linear3_text, "field 'meLinear3Text'", TextView.class);
    target.meLinear4Text = Utils.findRequiredViewAsType(source, R.id.me_linear4_text, "field 'meLinear4Text'", TextView.class);
    target.nameDenglu2 = Utils.findRequiredViewAsType(source, R.id.name_denglu2, "field 'nameDenglu2'", TextView.class);
    // The same field-plus-click pattern as the photo, this time checked as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.four_fragment_line2, "field 'fourFragmentLine2' and method 'onViewClicked'");
    target.fourFragmentLine2 = Utils.castView(view, R.id.four_fragment_line2, "field 'fourFragmentLine2'", LinearLayout.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each lookup is click-only: the fragment gets no field for the view, and the
    // description string names only the method.
    view = Utils.findRequiredView(source, R.id.me_relative_text2, "method 'onViewClicked'");
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // me_linear and the meLinearText field are separate ids with separate lookups; only me_linear
    // receives clicks. The same holds for the numbered pairs that follow.
    view = Utils.findRequiredView(source, R.id.me_linear, "method 'onViewClicked'");
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_linear2, "method 'onViewClicked'");
    view2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_linear3, "method 'onViewClicked'");
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_linear4, "method 'onViewClicked'");
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_line, "method 'onViewClicked'");
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_line2, "method 'onViewClicked'");
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_line3, "method 'onViewClicked'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_line4, "method 'onViewClicked'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_line5, "method 'onViewClicked'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // me_set follows the same click-only pattern; nothing here sets it apart from the home_line
    // views except its id.
    view = Utils.findRequiredView(source, R.id.me_set, "method 'onViewClicked'");
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_relative2, "method 'onViewClicked'");
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_relative7, "method 'onViewClicked'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_relative8, "method 'onViewClicked'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_relative4, "method 'onViewClicked'");
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relative_text3, "method 'onViewClicked'");
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener set. Its view is stored in view2131231170, the last field
    // declared, which is also the last one unbind resets.
    view = Utils.findRequiredView(source, R.id.home_relative6, "method 'onViewClicked'");
    view2131231170 = view;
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
    FragmentFive target = this.target;
    // The saved target is read before it is cleared. A second call sees null and throws here,
    // instead of failing later on a view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds these views after unbind.
    target.homeRelative6Text = null;
    target.fourFragmentPhoto = null;
    target.fragmentMeYaoqingma2 = null;
    target.nameDenglu3 = null;
    target.meLinearText = null;
    target.meLinear2Text = null;
    target.meLinear3Text = null;
    target.meLinear4Text = null;
    target.nameDenglu2 = null;
    target.fourFragmentLine2 = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // target. These go in field-declaration order, not in the order the listeners were set.
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231170.setOnClickListener(null);
    // After this, all nineteen view… fields are null and the binding holds no view.
    view2131231170 = null;
  }
}
