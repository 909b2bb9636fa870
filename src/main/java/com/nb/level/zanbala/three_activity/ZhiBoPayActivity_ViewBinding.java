/*
 * Attaches ZhiBoPayActivity's views and clicks for ButterKnife. The constructor looks up nine
 * views under the source and stores them on the activity. It also sends clicks on three views
 * (close, gift and the second content area) to onViewClicked, and keeps those three views so that
 * unbind can detach their listeners. unbind clears all nine fields and the three listeners and
 * then refuses to run again.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ZhiBoPayActivity_ViewBinding implements Unbinder {
  private ZhiBoPayActivity target;

  private View view2131232265;

  private View view2131232267;

  private View view2131232254;

  @UiThread
  public ZhiBoPayActivity_ViewBinding(ZhiBoPayActivity target) {
    // Uses the activity's decor view as the search root, so every id below must be inside that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiBoPayActivity_ViewBinding(final ZhiBoPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view is not the stated class. That
    // makes a layout mismatch fail at bind time instead of at first use.
    target.zhiboPayRecycle = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_recycle, "field 'zhiboPayRecycle'", RecyclerView.class);
    target.zhiboPayPhoto = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_photo, "field 'zhiboPayPhoto'", ImageView.class);
    target.zhiboPayTitle = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_title, "field 'zhiboPayTitle'", TextView.class);
    target.zhiboPayContent = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_content, "field 'zhiboPayContent'", TextView.class);
    target.zhiboPayImage = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_image, "field 'zhiboPayImage'", ImageView.class);
    target.zhiboPayText = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_text, "field 'zhiboPayText'", TextView.class);
    target.zhiboPayCard2Image = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_card2_image, "field 'zhiboPayCard2Image'", ImageView.class);
    target.zhiboPayCard3Image = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_card3_image, "field 'zhiboPayCard3Image'", ImageView.class);
    target.zhiboPayEdit = Utils.findRequiredViewAsType(source, R.id.zhibo_pay_edit, "field 'zhiboPayEdit'", EditText.class);
    // The click-only views are not stored on the activity. Their references live in this binding
    // just long enough for unbind to clear the listeners.
    view = Utils.findRequiredView(source, R.id.zhibo_pay_guanbi, "method 'onViewClicked'");
    view2131232265 = view;
    // DebouncingOnClickListener drops clicks that follow one just handled, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhibo_pay_liwu, "method 'onViewClicked'");
    view2131232267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhibo_pay_content2, "method 'onViewClicked'");
    view2131232254 = view;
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
    ZhiBoPayActivity target = this.target;
    // A second unbind throws, so the activity must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiboPayRecycle = null;
    target.zhiboPayPhoto = null;
    target.zhiboPayTitle = null;
    target.zhiboPayContent = null;
    target.zhiboPayImage = null;
    target.zhiboPayText = null;
    target.zhiboPayCard2Image = null;
    target.zhiboPayCard3Image = null;
    target.zhiboPayEdit = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    view2131232265.setOnClickListener(null);
    view2131232265 = null;
    view2131232267.setOnClickListener(null);
    view2131232267 = null;
    view2131232254.setOnClickListener(null);
    view2131232254 = null;
  }
}
