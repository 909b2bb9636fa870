/*
 * Looks up the views of WphSpxqActivity under a root view and stores them in the activity's
 * fields. It then gives seven views click handlers that all call the activity's onViewClicked with
 * the tapped view. Those fields are valid from construction until unbind, which may run only once.
 * After unbind the activity holds no view references and the seven views hold no listeners
 * pointing back at it.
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

public class WphSpxqActivity_ViewBinding implements Unbinder {
  /**
   * Owning activity. The constructor sets it and unbind clears it to null, which marks the binding
   * as already released.
   */
  private WphSpxqActivity target;

  /**
   * Kept only so unbind can remove the click listener later; the same holds for the six click-view
   * fields below.
   */
  private View spxqText17View;

  private View spxqText18View;

  private View spxqText19View;

  private View spxqText38View;

  private View fanRelativeImageView;

  private View fanRelativeImage2View;

  private View spxqRelative5View;

  @UiThread
  public WphSpxqActivity_ViewBinding(WphSpxqActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WphSpxqActivity_ViewBinding(final WphSpxqActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is absent under source or the
    // view is not of the given class. The quoted text only names the field in that message.
    target.fgClassHomeBanner = Utils.findRequiredViewAsType(source, R.id.fg_class_home_banner2, "field 'fgClassHomeBanner'", Banner.class);
    target.spxqText2 = Utils.findRequiredViewAsType(source, R.id.spxq2_text2, "field 'spxqText2'", TextView.class);
    target.spxqText4 = Utils.findRequiredViewAsType(source, R.id.spxq2_text4, "field 'spxqText4'", TextView.class);
    target.spxqText5 = Utils.findRequiredViewAsType(source, R.id.spxq2_text5, "field 'spxqText5'", TextView.class);
    target.spxqText36 = Utils.findRequiredViewAsType(source, R.id.spxq_text36, "field 'spxqText36'", TextView.class);
    target.spxqText37 = Utils.findRequiredViewAsType(source, R.id.spxq_text37, "field 'spxqText37'", TextView.class);
    target.spxq2Text6 = Utils.findRequiredViewAsType(source, R.id.spxq2_text6, "field 'spxq2Text6'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spxq_recycle, "field 'recyclerView'", RecyclerView.class);
    target.spxqLoadinglayout = Utils.findRequiredViewAsType(source, R.id.spxq_loadinglayout, "field 'spxqLoadinglayout'", LoadingLayout.class);
    target.spxqCnxhText2 = Utils.findRequiredViewAsType(source, R.id.spxq_cnxh_text2, "field 'spxqCnxhText2'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.spxq_text20, "field 'imageView'", ImageView.class);
    target.bannerLunboImage = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_image, "field 'bannerLunboImage'", RoundImageView.class);
    target.bannerLunboText = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_text, "field 'bannerLunboText'", TextView.class);
    target.spxqLine = Utils.findRequiredViewAsType(source, R.id.spxq_line, "field 'spxqLine'", LinearLayout.class);
    // The click targets are looked up as plain View, so only their presence is checked, not their
    // type.
    view = Utils.findRequiredView(source, R.id.spxq_text17, "method 'onViewClicked'");
    spxqText17View = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share one method and pass the tapped view as its argument, so the
        // activity can tell them apart.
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
    view = Utils.findRequiredView(source, R.id.spxq_relative5, "method 'onViewClicked'");
    spxqRelative5View = view;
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
    WphSpxqActivity target = this.target;
    // A second call finds target already null and fails here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be freed while the activity object
    // lives on. Activity code that reads these fields after unbind sees null.
    target.fgClassHomeBanner = null;
    target.spxqText2 = null;
    target.spxqText4 = null;
    target.spxqText5 = null;
    target.spxqText36 = null;
    target.spxqText37 = null;
    target.spxq2Text6 = null;
    target.recyclerView = null;
    target.spxqLoadinglayout = null;
    target.spxqCnxhText2 = null;
    target.imageView = null;
    target.bannerLunboImage = null;
    target.bannerLunboText = null;
    target.spxqLine = null;

    // Each anonymous listener captures target, so detaching it removes the views' path back to the
    // activity.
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
    spxqRelative5View.setOnClickListener(null);
    spxqRelative5View = null;
  }
}
