/*
 * Binds SetActivity's six display views (one ImageView and five TextViews) and gives five
 * clickable rows debounced listeners that all call target.onViewClicked. Each clicked row is
 * stored in a field so unbind can detach its listener. unbind then nulls the activity's view
 * fields. The two-argument constructor needs a root that contains every listed id, or it throws on
 * the first missing one. The one-argument form uses the window's decor view, so the activity's
 * content view must be set first. unbind may run only once; a second call throws.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131232320;

  private View view2131232427;

  private View view2131232429;

  private View view2131232431;

  private View view2131232435;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Delegates with the decor view so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, naming the field, so SetActivity's views are
    // never silently null after binding.
    target.setPhoto = Utils.findRequiredViewAsType(source, R.id.set_photo, "field 'setPhoto'", ImageView.class);
    target.setNameText = Utils.findRequiredViewAsType(source, R.id.set_name_text, "field 'setNameText'", TextView.class);
    target.setPhoneText = Utils.findRequiredViewAsType(source, R.id.set_phone_text, "field 'setPhoneText'", TextView.class);
    target.setDdbdText = Utils.findRequiredViewAsType(source, R.id.set_ddbd_text, "field 'setDdbdText'", TextView.class);
    target.setWxText = Utils.findRequiredViewAsType(source, R.id.set_wx_text, "field 'setWxText'", TextView.class);
    target.setZfbText = Utils.findRequiredViewAsType(source, R.id.set_zfb_text, "field 'setZfbText'", TextView.class);
    // The clickable rows are separate from the label views; for example, set_name gets the
    // listener while set_name_text holds the shown name.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_name, "method 'onViewClicked'");
    view2131232427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_phone, "method 'onViewClicked'");
    view2131232429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ddbd, "method 'onViewClicked'");
    view2131232431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onViewClicked'");
    view2131232435 = view;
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
    SetActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails fast instead of clearing
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPhoto = null;
    target.setNameText = null;
    target.setPhoneText = null;
    target.setDdbdText = null;
    target.setWxText = null;
    target.setZfbText = null;

    // Listeners are removed before their references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view2131232320.setOnClickListener(null);
    view2131232320 = null;
    view2131232427.setOnClickListener(null);
    view2131232427 = null;
    view2131232429.setOnClickListener(null);
    view2131232429 = null;
    view2131232431.setOnClickListener(null);
    view2131232431 = null;
    view2131232435.setOnClickListener(null);
    view2131232435 = null;
  }
}
