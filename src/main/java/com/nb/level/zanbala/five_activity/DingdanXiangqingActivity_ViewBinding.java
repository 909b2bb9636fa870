/*
 * Connects the activity's annotated fields to views in its layout, sends clicks on the back view
 * and on retryButtonText3 to onViewClicked, and undoes all of this in unbind. The one-argument
 * constructor searches the activity's decor view. The two-argument one does the lookups and throws
 * if any required id is missing or has the wrong type.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class DingdanXiangqingActivity_ViewBinding implements Unbinder {
  private DingdanXiangqingActivity target;

  /**
   * Held so that unbind can clear this view's listener.
   */
  private View viewRetryButtonText3;

  private View viewFanRelative;

  @UiThread
  public DingdanXiangqingActivity_ViewBinding(DingdanXiangqingActivity target) {
    // Searching from the decor view reaches every view in the content layout, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdanXiangqingActivity_ViewBinding(final DingdanXiangqingActivity target,
      View source) {
    this.target = target;

    View view;
    target.relativtName = Utils.findRequiredViewAsType(source, R.id.relativt_name, "field 'relativtName'", TextView.class);
    target.addressRelativtName = Utils.findRequiredViewAsType(source, R.id.address_relativt_name, "field 'addressRelativtName'", TextView.class);
    target.addressRelativtPhoto = Utils.findRequiredViewAsType(source, R.id.address_relativt_photo, "field 'addressRelativtPhoto'", TextView.class);
    target.addressRelativtText = Utils.findRequiredViewAsType(source, R.id.address_relativt_text, "field 'addressRelativtText'", TextView.class);
    target.retryButtonText = Utils.findRequiredViewAsType(source, R.id.retry_button_text2, "field 'retryButtonText'", TextView.class);
    // Looked up as a plain View first so the same reference both fills the field and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.retry_button_text3, "field 'retryButtonText3' and method 'onViewClicked'");
    target.retryButtonText3 = Utils.castView(view, R.id.retry_button_text3, "field 'retryButtonText3'", TextView.class);
    viewRetryButtonText3 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retryButtonText2 = Utils.findRequiredViewAsType(source, R.id.retry_button_text, "field 'retryButtonText2'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", RelativeLayout.class);
    target.relativt2Bianhao2 = Utils.findRequiredViewAsType(source, R.id.relativt2_bianhao2, "field 'relativt2Bianhao2'", TextView.class);
    target.relativt2Time2 = Utils.findRequiredViewAsType(source, R.id.relativt2_time2, "field 'relativt2Time2'", TextView.class);
    target.relativt2Number2 = Utils.findRequiredViewAsType(source, R.id.relativt2_number2, "field 'relativt2Number2'", TextView.class);
    target.relativt2Youhui2 = Utils.findRequiredViewAsType(source, R.id.relativt2_youhui2, "field 'relativt2Youhui2'", TextView.class);
    target.relativt2Time4 = Utils.findRequiredViewAsType(source, R.id.relativt2_time4, "field 'relativt2Time4'", TextView.class);
    target.dingdanXiangqingRecycle = Utils.findRequiredViewAsType(source, R.id.dingdan_xiangqing_recycle, "field 'dingdanXiangqingRecycle'", RecyclerView.class);
    // The back view has no field, only the click method, so the view is kept just in
    // viewFanRelative.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    viewFanRelative = view;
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
    DingdanXiangqingActivity target = this.target;
    // target is cleared right after this check, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.relativtName = null;
    target.addressRelativtName = null;
    target.addressRelativtPhoto = null;
    target.addressRelativtText = null;
    target.retryButtonText = null;
    target.retryButtonText3 = null;
    target.retryButtonText2 = null;
    target.retryButton = null;
    target.relativt2Bianhao2 = null;
    target.relativt2Time2 = null;
    target.relativt2Number2 = null;
    target.relativt2Youhui2 = null;
    target.relativt2Time4 = null;
    target.dingdanXiangqingRecycle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewRetryButtonText3.setOnClickListener(null);
    viewRetryButtonText3 = null;
    viewFanRelative.setOnClickListener(null);
    viewFanRelative = null;
  }
}
