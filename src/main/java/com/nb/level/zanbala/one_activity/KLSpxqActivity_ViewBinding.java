/*
 * Butter Knife binding for KLSpxqActivity. It fills sixteen view fields of the activity by id and
 * routes clicks from eight other views to the single onViewClicked(View) method through debouncing
 * listeners. The constructor must run before the activity touches those fields. unbind nulls every
 * field and detaches every listener, and it may be called only once.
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

public class KLSpxqActivity_ViewBinding implements Unbinder {
  private KLSpxqActivity target;

  /**
   * These eight View fields exist only so unbind can later remove the listeners set on them; the
   * activity never receives these views as fields.
   */
  private View spxqText17View;

  private View spxqText18View;

  private View spxqText19View;

  private View spxqText38View;

  private View fanRelativeImageView;

  private View fanRelativeImage2View;

  private View spxqText30View;

  private View spxqRelative5View;

  @UiThread
  public KLSpxqActivity_ViewBinding(KLSpxqActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KLSpxqActivity_ViewBinding(final KLSpxqActivity target, View source) {
    this.target = target;

    View view;
    // Field names do not always match the ids they are bound to, e.g. fgClassHomeBanner reads
    // fg_class_home_banner2 and spxqText7 reads spxq_text31. When renaming, go by the id here, not
    // by the field name.
    target.fgClassHomeBanner = Utils.findRequiredViewAsType(source, R.id.fg_class_home_banner2, "field 'fgClassHomeBanner'", Banner.class);
    target.spxqText2 = Utils.findRequiredViewAsType(source, R.id.spxq2_text2, "field 'spxqText2'", TextView.class);
    target.spxqText4 = Utils.findRequiredViewAsType(source, R.id.spxq2_text4, "field 'spxqText4'", TextView.class);
    target.spxqText5 = Utils.findRequiredViewAsType(source, R.id.spxq2_text5, "field 'spxqText5'", TextView.class);
    target.spxqText7 = Utils.findRequiredViewAsType(source, R.id.spxq_text31, "field 'spxqText7'", TextView.class);
    target.spxqText10 = Utils.findRequiredViewAsType(source, R.id.spxq_text32, "field 'spxqText10'", TextView.class);
    target.spxqText36 = Utils.findRequiredViewAsType(source, R.id.spxq_text36, "field 'spxqText36'", TextView.class);
    target.spxqText37 = Utils.findRequiredViewAsType(source, R.id.spxq_text37, "field 'spxqText37'", TextView.class);
    target.spxq2Text6 = Utils.findRequiredViewAsType(source, R.id.spxq2_text6, "field 'spxq2Text6'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spxq_recycle, "field 'recyclerView'", RecyclerView.class);
    target.spxqLoadinglayout = Utils.findRequiredViewAsType(source, R.id.spxq_loadinglayout, "field 'spxqLoadinglayout'", LoadingLayout.class);
    // The id spxq_text20 is looked up as an ImageView. If the layout element has another type, the
    // lookup throws.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.spxq_text20, "field 'imageView'", ImageView.class);
    // spxqCnxhText2 is a RecyclerView despite its name; the type is checked at bind time.
    target.spxqCnxhText2 = Utils.findRequiredViewAsType(source, R.id.spxq_cnxh_text2, "field 'spxqCnxhText2'", RecyclerView.class);
    // RoundImageView is the class imported above; the layout element must be of that exact type,
    // or binding throws.
    target.bannerLunboImage = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_image, "field 'bannerLunboImage'", RoundImageView.class);
    target.bannerLunboText = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_text, "field 'bannerLunboText'", TextView.class);
    target.spxqLine = Utils.findRequiredViewAsType(source, R.id.spxq_line, "field 'spxqLine'", LinearLayout.class);
    // All eight click sources call the same onViewClicked and pass the clicked view, so that
    // method must tell them apart by the view it receives, e.g. by its id. The debouncing listener
    // ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.spxq_text17, "method 'onViewClicked'");
    spxqText17View = view;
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
   * Must run on the main thread, and subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    KLSpxqActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.fgClassHomeBanner = null;
    target.spxqText2 = null;
    target.spxqText4 = null;
    target.spxqText5 = null;
    target.spxqText7 = null;
    target.spxqText10 = null;
    target.spxqText36 = null;
    target.spxqText37 = null;
    target.spxq2Text6 = null;
    target.recyclerView = null;
    target.spxqLoadinglayout = null;
    target.imageView = null;
    target.spxqCnxhText2 = null;
    target.bannerLunboImage = null;
    target.bannerLunboText = null;
    target.spxqLine = null;

    // Each listener holds the activity through its anonymous class, so each one is detached before
    // the stored view is dropped.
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
