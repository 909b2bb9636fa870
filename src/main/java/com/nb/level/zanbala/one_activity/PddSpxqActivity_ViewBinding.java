/*
 * Connects the fields of a PddSpxqActivity to the views of its layout and routes nine clickable
 * views to the activity's single onViewClicked handler. The constructor looks up every view once
 * and stores it directly in the activity's fields. It also keeps a private reference to each
 * clickable view. unbind later walks the same lists to null the activity fields and detach the
 * listeners. The two must be called in that order, once each, on the UI thread.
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

public class PddSpxqActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private PddSpxqActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. The activity itself
   * gets no field for them.
   */
  private View viewSpxqText17;

  private View viewSpxqText18;

  private View viewSpxqText19;

  private View viewSpxqText38;

  private View viewFanRelativeImage;

  private View viewFanRelativeImage2;

  private View viewSpxqRelative;

  private View viewSpxqDianpuRelative;

  private View viewSpxqRelative5;

  /**
   * Uses the window's decor view as the search root, so every ID below is looked up anywhere in
   * the activity's whole window.
   */
  @UiThread
  public PddSpxqActivity_ViewBinding(PddSpxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the ID is absent from source or the view is of
   * another class. The quoted field name appears in that error. A layout edit that drops or
   * retypes one of these views therefore fails here at start-up rather than later with a null
   * field.
   */
  @UiThread
  public PddSpxqActivity_ViewBinding(final PddSpxqActivity target, View source) {
    this.target = target;

    target.fgClassHomeBanner = Utils.findRequiredViewAsType(source, R.id.fg_class_home_banner2, "field 'fgClassHomeBanner'", Banner.class);
    target.spxqText2 = Utils.findRequiredViewAsType(source, R.id.spxq2_text2, "field 'spxqText2'", TextView.class);
    target.spxqText4 = Utils.findRequiredViewAsType(source, R.id.spxq2_text4, "field 'spxqText4'", TextView.class);
    target.spxqText5 = Utils.findRequiredViewAsType(source, R.id.spxq2_text5, "field 'spxqText5'", TextView.class);
    // Field names and IDs do not share numbering: spxqText7 is read from spxq_text31, spxqText8
    // from spxq_text30 and spxqText10 from spxq_text32. When editing the layout, check the ID, not
    // the field name.
    target.spxqText7 = Utils.findRequiredViewAsType(source, R.id.spxq_text31, "field 'spxqText7'", TextView.class);
    target.spxqDpText = Utils.findRequiredViewAsType(source, R.id.spxq_dp_text, "field 'spxqDpText'", TextView.class);
    target.spxqDpText2 = Utils.findRequiredViewAsType(source, R.id.spxq_dp_text2, "field 'spxqDpText2'", TextView.class);
    target.spxqDpText3 = Utils.findRequiredViewAsType(source, R.id.spxq_dp_text3, "field 'spxqDpText3'", TextView.class);
    target.spxqText8 = Utils.findRequiredViewAsType(source, R.id.spxq_text30, "field 'spxqText8'", TextView.class);
    target.spxqText10 = Utils.findRequiredViewAsType(source, R.id.spxq_text32, "field 'spxqText10'", TextView.class);
    target.spxqText36 = Utils.findRequiredViewAsType(source, R.id.spxq_text36, "field 'spxqText36'", TextView.class);
    target.spxqText37 = Utils.findRequiredViewAsType(source, R.id.spxq_text37, "field 'spxqText37'", TextView.class);
    target.spxq2Text6 = Utils.findRequiredViewAsType(source, R.id.spxq2_text6, "field 'spxq2Text6'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spxq_recycle, "field 'recyclerView'", RecyclerView.class);
    target.spxqLoadinglayout = Utils.findRequiredViewAsType(source, R.id.spxq_loadinglayout, "field 'spxqLoadinglayout'", LoadingLayout.class);
    target.spxqDianpuText2 = Utils.findRequiredViewAsType(source, R.id.spxq_dianpu_text2, "field 'spxqDianpuText2'", TextView.class);
    target.spxqDianpuText3 = Utils.findRequiredViewAsType(source, R.id.spxq_dianpu_text3, "field 'spxqDianpuText3'", TextView.class);
    target.spxqDianpuText4 = Utils.findRequiredViewAsType(source, R.id.spxq_dianpu_text4, "field 'spxqDianpuText4'", TextView.class);
    target.spxqDianpuImage = Utils.findRequiredViewAsType(source, R.id.spxq_dianpu_image, "field 'spxqDianpuImage'", ImageView.class);
    target.spxqCnxhText = Utils.findRequiredViewAsType(source, R.id.spxq_cnxh_text, "field 'spxqCnxhText'", TextView.class);
    // Despite its name, spxqCnxhText2 is bound as a RecyclerView.
    target.spxqCnxhText2 = Utils.findRequiredViewAsType(source, R.id.spxq_cnxh_text2, "field 'spxqCnxhText2'", RecyclerView.class);
    target.spxqText13 = Utils.findRequiredViewAsType(source, R.id.spxq_text13, "field 'spxqText13'", TextView.class);
    // The ImageView field imageView comes from the ID spxq_text20.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.spxq_text20, "field 'imageView'", ImageView.class);
    target.bannerLunboImage = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_image, "field 'bannerLunboImage'", RoundImageView.class);
    target.bannerLunboText = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_text, "field 'bannerLunboText'", TextView.class);
    target.spxqLine = Utils.findRequiredViewAsType(source, R.id.spxq_line, "field 'spxqLine'", LinearLayout.class);
    // Click targets are looked up without a type check, since setOnClickListener works on any
    // View. The quoted string names the handler in the error message if the ID is missing.
    View view = Utils.findRequiredView(source, R.id.spxq_text17, "method 'onViewClicked'");
    viewSpxqText17 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onViewClicked once. Because every view shares that handler, the
    // activity must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for every clickable ID: look it up, remember it for unbind, then
    // attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.spxq_text18, "method 'onViewClicked'");
    viewSpxqText18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_text19, "method 'onViewClicked'");
    viewSpxqText19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_text38, "method 'onViewClicked'");
    viewSpxqText38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_relative_image, "method 'onViewClicked'");
    viewFanRelativeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_relative_image2, "method 'onViewClicked'");
    viewFanRelativeImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_relative, "method 'onViewClicked'");
    viewSpxqRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_dianpu_relative, "method 'onViewClicked'");
    viewSpxqDianpuRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_relative5, "method 'onViewClicked'");
    viewSpxqRelative5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PddSpxqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // lingers.
    target.fgClassHomeBanner = null;
    target.spxqText2 = null;
    target.spxqText4 = null;
    target.spxqText5 = null;
    target.spxqText7 = null;
    target.spxqDpText = null;
    target.spxqDpText2 = null;
    target.spxqDpText3 = null;
    target.spxqText8 = null;
    target.spxqText10 = null;
    target.spxqText36 = null;
    target.spxqText37 = null;
    target.spxq2Text6 = null;
    target.recyclerView = null;
    target.spxqLoadinglayout = null;
    target.spxqDianpuText2 = null;
    target.spxqDianpuText3 = null;
    target.spxqDianpuText4 = null;
    target.spxqDianpuImage = null;
    target.spxqCnxhText = null;
    target.spxqCnxhText2 = null;
    target.spxqText13 = null;
    target.imageView = null;
    target.bannerLunboImage = null;
    target.bannerLunboText = null;
    target.spxqLine = null;

    // Each anonymous listener captures target. Removing the listeners keeps a view that outlives
    // the activity from holding it in memory.
    viewSpxqText17.setOnClickListener(null);
    viewSpxqText17 = null;
    viewSpxqText18.setOnClickListener(null);
    viewSpxqText18 = null;
    viewSpxqText19.setOnClickListener(null);
    viewSpxqText19 = null;
    viewSpxqText38.setOnClickListener(null);
    viewSpxqText38 = null;
    viewFanRelativeImage.setOnClickListener(null);
    viewFanRelativeImage = null;
    viewFanRelativeImage2.setOnClickListener(null);
    viewFanRelativeImage2 = null;
    viewSpxqRelative.setOnClickListener(null);
    viewSpxqRelative = null;
    viewSpxqDianpuRelative.setOnClickListener(null);
    viewSpxqDianpuRelative = null;
    viewSpxqRelative5.setOnClickListener(null);
    viewSpxqRelative5 = null;
  }
}
