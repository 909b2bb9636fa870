/*
 * Connects a TbSearchSpxqActivity to its layout. The two-argument constructor looks up each view
 * by resource id and stores it in the activity's fields. It also wires eight clickable views to
 * the activity's single onViewClicked handler, which receives the clicked View and must tell them
 * apart itself. Those eight views are also kept here so unbind can detach their listeners; binding
 * and unbinding are a one-shot pair.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.core.widget.RoundImageView;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.utils.banner.Banner;
import com.nb.level.zanbala.view.LoadingLayout;

public class TbSearchSpxqActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private TbSearchSpxqActivity target;

  /**
   * Each of these eight fields holds a view that got a click listener; they exist only so unbind
   * can remove those listeners.
   */
  private View spxqText17View;

  private View spxqText18View;

  private View spxqText19View;

  private View spxqText38View;

  private View fanRelativeImageView;

  private View fanRelativeImage2View;

  private View spxqText30View;

  private View spxqRelative5View;

  /**
   * Searches from the window's decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  @UiThread
  public TbSearchSpxqActivity_ViewBinding(TbSearchSpxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, or its view is not of the requested class, the Utils lookup
   * throws with the quoted field or method text in its message. A layout change that drops one of
   * these ids therefore fails here at bind time rather than later as a null field.
   */
  @UiThread
  public TbSearchSpxqActivity_ViewBinding(TbSearchSpxqActivity target, View source) {
    this.target = target;

    target.fgClassHomeBanner = Utils.findRequiredViewAsType(source, R.id.fg_class_home_banner2, "field 'fgClassHomeBanner'", Banner.class);
    target.spxqText2 = Utils.findRequiredViewAsType(source, R.id.spxq2_text2, "field 'spxqText2'", TextView.class);
    target.spxqText4 = Utils.findRequiredViewAsType(source, R.id.spxq2_text4, "field 'spxqText4'", TextView.class);
    target.spxqText5 = Utils.findRequiredViewAsType(source, R.id.spxq2_text5, "field 'spxqText5'", TextView.class);
    // Field names do not follow the ids: spxqText7 is the view with id spxq_text31 and spxqText10
    // is spxq_text32, so search the layout by id.
    target.spxqText7 = Utils.findRequiredViewAsType(source, R.id.spxq_text31, "field 'spxqText7'", TextView.class);
    target.spxqText10 = Utils.findRequiredViewAsType(source, R.id.spxq_text32, "field 'spxqText10'", TextView.class);
    target.spxqText36 = Utils.findRequiredViewAsType(source, R.id.spxq_text36, "field 'spxqText36'", TextView.class);
    target.spxqText37 = Utils.findRequiredViewAsType(source, R.id.spxq_text37, "field 'spxqText37'", TextView.class);
    target.spxq2Text6 = Utils.findRequiredViewAsType(source, R.id.spxq2_text6, "field 'spxq2Text6'", TextView.class);
    // Cast to ImageView, so the view with id spxq_text20 must be an ImageView or a subclass of
    // one.
    target.imageView20 = Utils.findRequiredViewAsType(source, R.id.spxq_text20, "field 'imageView20'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spxq_recycle, "field 'recyclerView'", RecyclerView.class);
    target.spxqLoadinglayout = Utils.findRequiredViewAsType(source, R.id.spxq_loadinglayout, "field 'spxqLoadinglayout'", LoadingLayout.class);
    target.bannerLunboImage = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_image, "field 'bannerLunboImage'", RoundImageView.class);
    target.bannerLunboText = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_text, "field 'bannerLunboText'", TextView.class);
    target.spxqLine = Utils.findRequiredViewAsType(source, R.id.spxq_line, "field 'spxqLine'", LinearLayout.class);
    target.spxqCnxhText2 = Utils.findRequiredViewAsType(source, R.id.spxq_cnxh_text2, "field 'spxqCnxhText2'", RecyclerView.class);
    // One reused local holds each click view in turn; adding a clickable id means a new block here
    // plus a new field above so unbind can reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.spxq_text17, "method 'onViewClicked'");
    spxqText17View = view;
    // DebouncingOnClickListener drops a click arriving before the previous one is released on the
    // main thread, so a quick double tap reaches onViewClicked once. The listener captures the
    // constructor's target parameter, not the field, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_text18, "method 'onViewClicked'");
    spxqText18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_text19, "method 'onViewClicked'");
    spxqText19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_text38, "method 'onViewClicked'");
    spxqText38View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_relative_image, "method 'onViewClicked'");
    fanRelativeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_relative_image2, "method 'onViewClicked'");
    fanRelativeImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_text30, "method 'onViewClicked'");
    spxqText30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_relative5, "method 'onViewClicked'");
    spxqRelative5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Run once, on the main thread, after the constructor has finished; afterwards the bound fields
   * are null and clicks no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TbSearchSpxqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding lets go of the activity, while the steps below work through
    // the local copy.
    this.target = null;

    target.fgClassHomeBanner = null;
    target.spxqText2 = null;
    target.spxqText4 = null;
    target.spxqText5 = null;
    target.spxqText7 = null;
    target.spxqText10 = null;
    target.spxqText36 = null;
    target.spxqText37 = null;
    target.spxq2Text6 = null;
    target.imageView20 = null;
    target.recyclerView = null;
    target.spxqLoadinglayout = null;
    target.bannerLunboImage = null;
    target.bannerLunboText = null;
    target.spxqLine = null;
    target.spxqCnxhText2 = null;

    // The listener, not this binding, still refers to the activity; nulling only the field would
    // leave a clicked view able to call into a finished activity.
    spxqText17View.setOnClickListener(null);
    spxqText17View = null;
    spxqText18View.setOnClickListener(null);
    spxqText18View = null;
    spxqText19View.setOnClickListener(null);
    spxqText19View = null;
    spxqText38View.setOnClickListener(null);
    spxqText38View = null;
    fanRelativeImageView.setOnClickListener(null);
    fanRelativeImageView = null;
    fanRelativeImage2View.setOnClickListener(null);
    fanRelativeImage2View = null;
    spxqText30View.setOnClickListener(null);
    spxqText30View = null;
    spxqRelative5View.setOnClickListener(null);
    spxqRelative5View = null;
  }
}
