/*
 * Attaches a TbSpxqActivity to its inflated views. The two-argument constructor resolves every
 * required id into the activity's fields and gives eight views a debounced listener that forwards
 * to onViewClicked with the clicked view. The eight click views are remembered here so unbind can
 * strip their listeners. unbind clears the activity's fields and listeners and may be called only
 * once.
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

public class TbSpxqActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind nulls it; a null here is how a second unbind is detected.
   */
  private TbSpxqActivity target;

  /**
   * The eight views that received click listeners, held only so unbind can clear those listeners.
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
   * The decor view is only a useful root once setContentView has run; before that the required
   * lookups throw.
   */
  @UiThread
  public TbSpxqActivity_ViewBinding(TbSpxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws, naming the quoted field or method, when the id is absent or the view
   * has the wrong class. A layout missing any of these ids therefore breaks binding immediately
   * instead of leaving a null field.
   */
  @UiThread
  public TbSpxqActivity_ViewBinding(TbSpxqActivity target, View source) {
    this.target = target;

    target.fgClassHomeBanner = Utils.findRequiredViewAsType(source, R.id.fg_class_home_banner2, "field 'fgClassHomeBanner'", Banner.class);
    target.spxqText2 = Utils.findRequiredViewAsType(source, R.id.spxq2_text2, "field 'spxqText2'", TextView.class);
    target.spxqText4 = Utils.findRequiredViewAsType(source, R.id.spxq2_text4, "field 'spxqText4'", TextView.class);
    target.spxqText5 = Utils.findRequiredViewAsType(source, R.id.spxq2_text5, "field 'spxqText5'", TextView.class);
    // Ids and field names differ: spxq_text31 fills spxqText7 and spxq_text32 fills spxqText10.
    target.spxqText7 = Utils.findRequiredViewAsType(source, R.id.spxq_text31, "field 'spxqText7'", TextView.class);
    target.spxqText10 = Utils.findRequiredViewAsType(source, R.id.spxq_text32, "field 'spxqText10'", TextView.class);
    target.spxqText36 = Utils.findRequiredViewAsType(source, R.id.spxq_text36, "field 'spxqText36'", TextView.class);
    target.spxqText37 = Utils.findRequiredViewAsType(source, R.id.spxq_text37, "field 'spxqText37'", TextView.class);
    target.spxqCnxhText2 = Utils.findRequiredViewAsType(source, R.id.spxq_cnxh_text2, "field 'spxqCnxhText2'", RecyclerView.class);
    target.spxq2Text6 = Utils.findRequiredViewAsType(source, R.id.spxq2_text6, "field 'spxq2Text6'", TextView.class);
    // Id spxq_text20 is bound as an ImageView into the field imageView, so that layout entry must
    // be an ImageView or a subclass of one.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.spxq_text20, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spxq_recycle, "field 'recyclerView'", RecyclerView.class);
    target.spxqLoadinglayout = Utils.findRequiredViewAsType(source, R.id.spxq_loadinglayout, "field 'spxqLoadinglayout'", LoadingLayout.class);
    target.bannerLunboImage = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_image, "field 'bannerLunboImage'", RoundImageView.class);
    target.bannerLunboText = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_text, "field 'bannerLunboText'", TextView.class);
    target.spxqLine = Utils.findRequiredViewAsType(source, R.id.spxq_line, "field 'spxqLine'", LinearLayout.class);
    // The same local is reused for each clickable view. Adding a click target needs a block here
    // and a field above, or unbind cannot detach it.
    View view;
    view = Utils.findRequiredView(source, R.id.spxq_text17, "method 'onViewClicked'");
    spxqText17View = view;
    // The debouncing listener ignores a click that arrives before the previous one is released on
    // the main thread, so a fast double tap calls onViewClicked once. It holds the constructor's
    // target parameter, which is why unbind must remove it rather than rely on clearing
    // this.target.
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
   * Call once on the main thread after construction; afterwards the activity's bound fields are
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TbSpxqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before clearing fields, which use the local copy taken just above.
    this.target = null;

    target.fgClassHomeBanner = null;
    target.spxqText2 = null;
    target.spxqText4 = null;
    target.spxqText5 = null;
    target.spxqText7 = null;
    target.spxqText10 = null;
    target.spxqText36 = null;
    target.spxqText37 = null;
    target.spxqCnxhText2 = null;
    target.spxq2Text6 = null;
    target.imageView = null;
    target.recyclerView = null;
    target.spxqLoadinglayout = null;
    target.bannerLunboImage = null;
    target.bannerLunboText = null;
    target.spxqLine = null;

    // Clearing each listener breaks the only link from a view back to the activity; without it a
    // late click could call into an activity whose fields are already null.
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
