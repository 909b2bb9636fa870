/*
 * Connects KefuActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each id under the source view, checks the type and stores the view on the
 * activity. It also gives the send, add-picture and back views a listener that forwards to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.util.photopicker.widget.AddPicLayout;

public class KefuActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the binding is still live; unbind sets it to null.
   */
  private KefuActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View kefuFasongView;
  private View kefuToukuView;
  private View fanRelativeView;

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target) {
    // Uses the window's decor view as the source, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuActivity_ViewBinding(final KefuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the error
    // message names the field.
    target.shouyiViewpager = Utils.findRequiredViewAsType(source, R.id.shouyi_viewpager, "field 'shouyiViewpager'", RecyclerView.class);
    target.kefuActivityScroll = Utils.findRequiredViewAsType(source, R.id.kefu_activity_scroll, "field 'kefuActivityScroll'", NestedScrollView.class);
    target.liuyanRecycleItemTime = Utils.findRequiredViewAsType(source, R.id.liuyan_recycle_item_time, "field 'liuyanRecycleItemTime'", TextView.class);
    target.liuyanRecycleItemContent = Utils.findRequiredViewAsType(source, R.id.liuyan_recycle_item_content, "field 'liuyanRecycleItemContent'", TextView.class);
    target.lliuyanItemRecycle = Utils.findRequiredViewAsType(source, R.id.lliuyan_item_recycle, "field 'lliuyanItemRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.kefu_fasong, "field 'kefuFasong' and method 'onViewClicked'");
    target.kefuFasong = Utils.castView(view, R.id.kefu_fasong, "field 'kefuFasong'", ImageView.class);
    kefuFasongView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on send does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_touku, "field 'kefuTouku' and method 'onViewClicked'");
    target.kefuTouku = Utils.castView(view, R.id.kefu_touku, "field 'kefuTouku'", ImageView.class);
    kefuToukuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.kefu_container, "field 'container'", LinearLayout.class);
    target.kefuShuru = Utils.findRequiredViewAsType(source, R.id.kefu_shuru, "field 'kefuShuru'", EditText.class);
    target.adviceAddPicLayout = Utils.findRequiredViewAsType(source, R.id.kefu_line_image, "field 'adviceAddPicLayout'", AddPicLayout.class);
    target.kefuLine = Utils.findRequiredViewAsType(source, R.id.kefu_line, "field 'kefuLine'", LinearLayout.class);
    // The back view has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    fanRelativeView = view;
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
    KefuActivity target = this.target;
    // A second call to unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shouyiViewpager = null;
    target.kefuActivityScroll = null;
    target.liuyanRecycleItemTime = null;
    target.liuyanRecycleItemContent = null;
    target.lliuyanItemRecycle = null;
    target.kefuFasong = null;
    target.kefuTouku = null;
    target.container = null;
    target.kefuShuru = null;
    target.adviceAddPicLayout = null;
    target.kefuLine = null;

    // Removing the listeners drops their references to the activity held by the views.
    kefuFasongView.setOnClickListener(null);
    kefuFasongView = null;
    kefuToukuView.setOnClickListener(null);
    kefuToukuView = null;
    fanRelativeView.setOnClickListener(null);
    fanRelativeView = null;
  }
}
