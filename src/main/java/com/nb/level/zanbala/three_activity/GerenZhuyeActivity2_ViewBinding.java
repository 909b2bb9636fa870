/*
 * Connects layout views to fields of a GerenZhuyeActivity and routes clicks on ten views to its
 * onViewClicked method, and unbind undoes all of it. The constructor must run after the activity's
 * content view is set, because every lookup is required and throws if its view is absent. Views
 * that get a listener are also kept in private fields here, because unbind needs them to remove
 * the listeners, including views the activity holds no field for. unbind may be called only once;
 * a second call throws.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class GerenZhuyeActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it and uses it to detect a repeated call.
   */
  private GerenZhuyeActivity target;

  /**
   * Each view field keeps a view whose click listener was set in the constructor, so unbind can
   * detach it.
   */
  private View view2131231118;

  private View view2131231208;

  private View view2131231209;

  private View view2131231550;

  private View view2131231551;

  private View view2131231073;

  private View view2131231190;

  private View view2131231191;

  private View view2131231192;

  private View view2131231194;

  @UiThread
  public GerenZhuyeActivity2_ViewBinding(GerenZhuyeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GerenZhuyeActivity2_ViewBinding(final GerenZhuyeActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and cast in one step; the description string
    // names the field in the error raised when the view is missing or of the wrong type.
    target.threeFragmentTab = Utils.findRequiredViewAsType(source, R.id.three_fragment_tab, "field 'threeFragmentTab'", TabLayout.class);
    target.imageVideoPayRecycle = Utils.findRequiredViewAsType(source, R.id.image_video_pay_recycle, "field 'imageVideoPayRecycle'", ViewPager.class);
    target.fourFragmentPhoto = Utils.findRequiredViewAsType(source, R.id.four_fragment_photo, "field 'fourFragmentPhoto'", ImageView.class);
    target.relative3Photo2 = Utils.findRequiredViewAsType(source, R.id.relative3_photo2, "field 'relative3Photo2'", ImageView.class);
    // Clickable views that also have a field are fetched first as a plain View and then cast, so
    // the same instance is both assigned to the activity and kept here.
    view = Utils.findRequiredView(source, R.id.four_fragment_image, "field 'fourFragmentImage' and method 'onViewClicked'");
    target.fourFragmentImage = Utils.castView(view, R.id.four_fragment_image, "field 'fourFragmentImage'", ImageView.class);
    view2131231118 = view;
    // Clicks pass through DebouncingOnClickListener, which drops clicks arriving in quick
    // succession, before reaching onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageVideoPayText4 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text4, "field 'imageVideoPayText4'", TextView.class);
    target.imageVideoPayText6 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text6, "field 'imageVideoPayText6'", TextView.class);
    target.imageVideoPayText8 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text8, "field 'imageVideoPayText8'", TextView.class);
    target.imageVideoPayText9 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text9, "field 'imageVideoPayText9'", TextView.class);
    target.imageVideoPayText10 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text10, "field 'imageVideoPayText10'", TextView.class);
    target.imageVideoPayText11 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text11, "field 'imageVideoPayText11'", TextView.class);
    target.imageVideoPayText12 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text12, "field 'imageVideoPayText12'", TextView.class);
    // Same pattern as above: assign the field, keep the view, forward its clicks.
    view = Utils.findRequiredView(source, R.id.image_video_pay_text22, "field 'imageVideoPayText22' and method 'onViewClicked'");
    target.imageVideoPayText22 = Utils.castView(view, R.id.image_video_pay_text22, "field 'imageVideoPayText22'", TextView.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageVideoPayText13 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_text13, "field 'imageVideoPayText13'", TextView.class);
    target.fourFragmentTitle = Utils.findRequiredViewAsType(source, R.id.four_fragment_title, "field 'fourFragmentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_video_pay_text23, "field 'imageVideoPayText23' and method 'onViewClicked'");
    target.imageVideoPayText23 = Utils.castView(view, R.id.image_video_pay_text23, "field 'imageVideoPayText23'", TextView.class);
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the first of the two relative3 text views.
    view = Utils.findRequiredView(source, R.id.relative3_text22, "field 'relative3Text22' and method 'onViewClicked'");
    target.relative3Text22 = Utils.castView(view, R.id.relative3_text22, "field 'relative3Text22'", TextView.class);
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative3_text23, "field 'relative3Text23' and method 'onViewClicked'");
    target.relative3Text23 = Utils.castView(view, R.id.relative3_text23, "field 'relative3Text23'", TextView.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layout containers and the recycler are bound as fields only, with no click handling.
    target.imageVideoPayRelative4 = Utils.findRequiredViewAsType(source, R.id.image_video_pay_relative4, "field 'imageVideoPayRelative4'", RelativeLayout.class);
    target.relative3Relative2 = Utils.findRequiredViewAsType(source, R.id.relative3_relative2, "field 'relative3Relative2'", RelativeLayout.class);
    target.relative3 = Utils.findRequiredViewAsType(source, R.id.relative3, "field 'relative3'", RelativeLayout.class);
    target.relative2 = Utils.findRequiredViewAsType(source, R.id.relative2, "field 'relative2'", RelativeLayout.class);
    target.relative3Relative4 = Utils.findRequiredViewAsType(source, R.id.relative3_relative4, "field 'relative3Relative4'", RelativeLayout.class);
    target.relative3Recycle = Utils.findRequiredViewAsType(source, R.id.relative3_recycle, "field 'relative3Recycle'", RecyclerView.class);
    // fan_relative, the three line views and image_video_pay_relative have click handling only;
    // the activity keeps no field for them, so this class holds the only references used to detach
    // them.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_video_pay_line, "method 'onViewClicked'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_video_pay_line2, "method 'onViewClicked'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_video_pay_line3, "method 'onViewClicked'");
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_video_pay_relative, "method 'onViewClicked'");
    view2131231194 = view;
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
    GerenZhuyeActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the guard above.
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the views after unbinding.
    target.threeFragmentTab = null;
    target.imageVideoPayRecycle = null;
    target.fourFragmentPhoto = null;
    target.relative3Photo2 = null;
    target.fourFragmentImage = null;
    target.imageVideoPayText4 = null;
    target.imageVideoPayText6 = null;
    target.imageVideoPayText8 = null;
    target.imageVideoPayText9 = null;
    target.imageVideoPayText10 = null;
    target.imageVideoPayText11 = null;
    target.imageVideoPayText12 = null;
    target.imageVideoPayText22 = null;
    target.imageVideoPayText13 = null;
    target.fourFragmentTitle = null;
    target.imageVideoPayText23 = null;
    target.relative3Text22 = null;
    target.relative3Text23 = null;
    target.imageVideoPayRelative4 = null;
    target.relative3Relative2 = null;
    target.relative3 = null;
    target.relative2 = null;
    target.relative3Relative4 = null;
    target.relative3Recycle = null;

    // Each listener is removed before the reference is dropped, so the views stop forwarding
    // clicks to the activity.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
