/*
 * Looks up the views of an SPXQActivity2 layout by resource id, assigns them to the activity's
 * fields, and sends clicks on nine views to the activity's single onViewClicked method. Only
 * spxqText11 is both a field and a click target; the other eight click targets are held by this
 * binding alone, so it can detach their listeners later. Construction and unbind form a pair: the
 * constructor fills fields and attaches listeners, and unbind nulls the fields, removes all nine
 * listeners and clears target so it cannot run twice.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.core.widget.RoundImageView;
import com.nb.level.zanbala.R;

public class SPXQActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it and treats a null value as a second
   * call, which throws.
   */
  private SPXQActivity2 target;

  /**
   * One field per click target, kept only so unbind can call setOnClickListener(null) on the exact
   * view that received a listener.
   */
  private View spxqText11View;

  private View fanRelativeImageView;

  private View fanRelativeImage2View;

  private View spxqFahuaoRelativeView;

  private View spxqText38View;

  private View spxqText19View;

  private View spxqText17View;

  private View spxqText18View;

  private View spxqRelative5View;

  /**
   * The decor view makes the entire window the search root; the content view must be set first, or
   * the first lookup (product_details_viewpager) throws IllegalStateException.
   */
  @UiThread
  public SPXQActivity2_ViewBinding(SPXQActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws IllegalStateException,
   * and the quoted string names the field or method in the message. Lookups run top to bottom, so
   * a failure leaves earlier fields assigned and later ones unset, with no binding returned.
   */
  @UiThread
  public SPXQActivity2_ViewBinding(final SPXQActivity2 target, View source) {
    this.target = target;

    target.productDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.product_details_viewpager, "field 'productDetailsViewpager'", ViewPager.class);
    target.productDetailsText = Utils.findRequiredViewAsType(source, R.id.product_details_text, "field 'productDetailsText'", TextView.class);
    target.productDetailsText2 = Utils.findRequiredViewAsType(source, R.id.product_details_text2, "field 'productDetailsText2'", TextView.class);
    target.spxqText2 = Utils.findRequiredViewAsType(source, R.id.spxq_text2, "field 'spxqText2'", TextView.class);
    target.spxqText4 = Utils.findRequiredViewAsType(source, R.id.spxq_text4, "field 'spxqText4'", TextView.class);
    target.spxqLine2 = Utils.findRequiredViewAsType(source, R.id.spxq_line2, "field 'spxqLine2'", RelativeLayout.class);
    // The single view bound both ways is found untyped once, cast to TextView for the field, and
    // kept for unbind; its description names both the field and the handler.
    View view = Utils.findRequiredView(source, R.id.spxq_text11, "field 'spxqText11' and method 'onViewClicked'");
    target.spxqText11 = Utils.castView(view, R.id.spxq_text11, "field 'spxqText11'", TextView.class);
    spxqText11View = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind clears it. DebouncingOnClickListener ignores clicks until the main thread runs the
    // re-enable it posts, so rapid taps on any of the nine views deliver one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spxqText5 = Utils.findRequiredViewAsType(source, R.id.spxq_text5, "field 'spxqText5'", TextView.class);
    target.spxqImage = Utils.findRequiredViewAsType(source, R.id.spxq_image, "field 'spxqImage'", ImageView.class);
    target.spxqImage2 = Utils.findRequiredViewAsType(source, R.id.spxq_image2, "field 'spxqImage2'", ImageView.class);
    target.spxqImage3 = Utils.findRequiredViewAsType(source, R.id.spxq_image3, "field 'spxqImage3'", ImageView.class);
    target.spxqImage4 = Utils.findRequiredViewAsType(source, R.id.spxq_image4, "field 'spxqImage4'", ImageView.class);
    target.spxqImage5 = Utils.findRequiredViewAsType(source, R.id.spxq_image5, "field 'spxqImage5'", ImageView.class);
    target.spxqImage6 = Utils.findRequiredViewAsType(source, R.id.spxq_image6, "field 'spxqImage6'", ImageView.class);
    target.spxqText7 = Utils.findRequiredViewAsType(source, R.id.spxq_text7, "field 'spxqText7'", TextView.class);
    target.spxqText8 = Utils.findRequiredViewAsType(source, R.id.spxq_text8, "field 'spxqText8'", TextView.class);
    target.spxqText10 = Utils.findRequiredViewAsType(source, R.id.spxq_text10, "field 'spxqText10'", TextView.class);
    // The field named spxqText14 is typed RecyclerView; the layout must hold a RecyclerView at
    // spxq_text14 or this throws.
    target.spxqText14 = Utils.findRequiredViewAsType(source, R.id.spxq_text14, "field 'spxqText14'", RecyclerView.class);
    target.spxqText16 = Utils.findRequiredViewAsType(source, R.id.spxq_text16, "field 'spxqText16'", TextView.class);
    // Field and id names differ here and in several lines below (imageView20 at spxq_text20,
    // spxqFahuaoText36 to 39 at spxq_text36, spxq_text37, spxq2_text6, spxq2_text7); the id in
    // each call, not the field name, picks the view.
    target.imageView20 = Utils.findRequiredViewAsType(source, R.id.spxq_text20, "field 'imageView20'", ImageView.class);
    target.spxqFahuaoText4 = Utils.findRequiredViewAsType(source, R.id.spxq_fahuao_text4, "field 'spxqFahuaoText4'", TextView.class);
    target.spxqFahuaoText8 = Utils.findRequiredViewAsType(source, R.id.spxq_fahuao_text8, "field 'spxqFahuaoText8'", TextView.class);
    target.spxqFahuaoText36 = Utils.findRequiredViewAsType(source, R.id.spxq_text36, "field 'spxqFahuaoText36'", TextView.class);
    target.spxqFahuaoText37 = Utils.findRequiredViewAsType(source, R.id.spxq_text37, "field 'spxqFahuaoText37'", TextView.class);
    target.spxqFahuaoText38 = Utils.findRequiredViewAsType(source, R.id.spxq2_text6, "field 'spxqFahuaoText38'", TextView.class);
    target.spxqText58 = Utils.findRequiredViewAsType(source, R.id.spxq_text58, "field 'spxqText58'", TextView.class);
    target.spxqFahuaoText39 = Utils.findRequiredViewAsType(source, R.id.spxq2_text7, "field 'spxqFahuaoText39'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spxq_recycle, "field 'recyclerView'", RecyclerView.class);
    target.spxqLine = Utils.findRequiredViewAsType(source, R.id.spxq_line, "field 'spxqLine'", LinearLayout.class);
    // RoundImageView comes from an imported SDK package, so the layout must declare that class at
    // banner_lunbo_image for the cast to succeed.
    target.bannerLunboImage = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_image, "field 'bannerLunboImage'", RoundImageView.class);
    target.bannerLunboText = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_text, "field 'bannerLunboText'", TextView.class);
    // From here on the views are click-only: no activity field is set, and the description string
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.fan_relative_image, "method 'onViewClicked'");
    fanRelativeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same handler with the clicked view, so onViewClicked has to
        // tell the nine apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // The local variable is overwritten for each target; the previous view is already saved in its
    // field, so unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.fan_relative_image2, "method 'onViewClicked'");
    fanRelativeImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spxq_fahuao_relative, "method 'onViewClicked'");
    spxqFahuaoRelativeView = view;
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
    view = Utils.findRequiredView(source, R.id.spxq_text19, "method 'onViewClicked'");
    spxqText19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
   * Must be called at most once; subclasses overriding it have to call super (CallSuper).
   * this.target is cleared first, so a repeated call throws before any field or listener changes.
   */
  @Override
  @CallSuper
  public void unbind() {
    SPXQActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned; activity code that reads them after unbind sees
    // null.
    target.productDetailsViewpager = null;
    target.productDetailsText = null;
    target.productDetailsText2 = null;
    target.spxqText2 = null;
    target.spxqText4 = null;
    target.spxqLine2 = null;
    target.spxqText11 = null;
    target.spxqText5 = null;
    target.spxqImage = null;
    target.spxqImage2 = null;
    target.spxqImage3 = null;
    target.spxqImage4 = null;
    target.spxqImage5 = null;
    target.spxqImage6 = null;
    target.spxqText7 = null;
    target.spxqText8 = null;
    target.spxqText10 = null;
    target.spxqText14 = null;
    target.spxqText16 = null;
    target.imageView20 = null;
    target.spxqFahuaoText4 = null;
    target.spxqFahuaoText8 = null;
    target.spxqFahuaoText36 = null;
    target.spxqFahuaoText37 = null;
    target.spxqFahuaoText38 = null;
    target.spxqText58 = null;
    target.spxqFahuaoText39 = null;
    target.recyclerView = null;
    target.spxqLine = null;
    target.bannerLunboImage = null;
    target.bannerLunboText = null;

    // Detaching each listener removes the captured reference to the activity from the view;
    // nulling the field then drops the view from this binding.
    spxqText11View.setOnClickListener(null);
    spxqText11View = null;
    fanRelativeImageView.setOnClickListener(null);
    fanRelativeImageView = null;
    fanRelativeImage2View.setOnClickListener(null);
    fanRelativeImage2View = null;
    spxqFahuaoRelativeView.setOnClickListener(null);
    spxqFahuaoRelativeView = null;
    spxqText38View.setOnClickListener(null);
    spxqText38View = null;
    spxqText19View.setOnClickListener(null);
    spxqText19View = null;
    spxqText17View.setOnClickListener(null);
    spxqText17View = null;
    spxqText18View.setOnClickListener(null);
    spxqText18View = null;
    spxqRelative5View.setOnClickListener(null);
    spxqRelative5View = null;
  }
}
