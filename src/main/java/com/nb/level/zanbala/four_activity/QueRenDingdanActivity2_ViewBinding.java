/*
 * Binds eleven fields of QueRenDingdanActivity2 and wires three clickable views to its
 * onViewClicked, then undoes both in unbind. Every lookup throws if its id is absent or, for typed
 * lookups, the view has another type, so the layout must contain all fourteen ids. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind works once:
 * target is nulled first and a second call throws IllegalStateException.
 */
package com.nb.level.zanbala.four_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class QueRenDingdanActivity2_ViewBinding implements Unbinder {
  private QueRenDingdanActivity2 target;

  private View view2131231554;

  private View view2131231480;

  private View view2131231481;

  @UiThread
  public QueRenDingdanActivity2_ViewBinding(QueRenDingdanActivity2 target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueRenDingdanActivity2_ViewBinding(final QueRenDingdanActivity2 target, View source) {
    this.target = target;

    View view;
    target.qrddAddressRelativtName = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt_name, "field 'qrddAddressRelativtName'", TextView.class);
    target.qrddAddressRelativtPhoto = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt_photo, "field 'qrddAddressRelativtPhoto'", TextView.class);
    target.qrddAddressRelativtText2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt_text2, "field 'qrddAddressRelativtText2'", TextView.class);
    target.qrddAddressRelativt2Recycle = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_recycle, "field 'qrddAddressRelativt2Recycle'", RecyclerView.class);
    target.relative3Text = Utils.findRequiredViewAsType(source, R.id.relative3_text, "field 'relative3Text'", TextView.class);
    target.qrddAddressRelativt2Edit = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_edit, "field 'qrddAddressRelativt2Edit'", EditText.class);
    target.qrddAddressRelativt2Zj4 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_zj4, "field 'qrddAddressRelativt2Zj4'", TextView.class);
    target.qrddAddressRelativt2Zj = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_zj, "field 'qrddAddressRelativt2Zj'", TextView.class);
    target.qrddAddressRelativt3Zj4 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt3_zj4, "field 'qrddAddressRelativt3Zj4'", TextView.class);
    target.qrddAddressRelativt3Zj = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt3_zj, "field 'qrddAddressRelativt3Zj'", TextView.class);
    target.qrddAddressRelativt = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt, "field 'qrddAddressRelativt'", RelativeLayout.class);
    // The description string only appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.relative4, "method 'onViewClicked'");
    view2131231554 = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled by a posted runnable
    // on the main thread, so a click that arrives before then, such as a fast second tap on
    // confirm, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrdd_address_relativt3, "method 'onViewClicked'");
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrdd_address_relativt3_queren, "method 'onViewClicked'");
    view2131231481 = view;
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
    QueRenDingdanActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the null check.
    this.target = null;

    target.qrddAddressRelativtName = null;
    target.qrddAddressRelativtPhoto = null;
    target.qrddAddressRelativtText2 = null;
    target.qrddAddressRelativt2Recycle = null;
    target.relative3Text = null;
    target.qrddAddressRelativt2Edit = null;
    target.qrddAddressRelativt2Zj4 = null;
    target.qrddAddressRelativt2Zj = null;
    target.qrddAddressRelativt3Zj4 = null;
    target.qrddAddressRelativt3Zj = null;
    target.qrddAddressRelativt = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the unbound activity.
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231481.setOnClickListener(null);
    view2131231481 = null;
  }
}
