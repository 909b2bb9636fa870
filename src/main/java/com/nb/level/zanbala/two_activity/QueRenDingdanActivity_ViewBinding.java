/*
 * Looks up the views of a QueRenDingdanActivity layout by resource id, stores them in the
 * activity's fields, and routes clicks on five views to the activity's onViewClicked method. A
 * binding is built once, from the window's decor view or from a given root view. unbind undoes the
 * work: it nulls the activity's view fields, detaches the five click listeners and drops its own
 * references. The target field is the shared state between the two phases: it is non-null from
 * construction until unbind, and unbind uses that to reject a second call.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class QueRenDingdanActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; unbind sets it to null, which makes any later
   * unbind call throw.
   */
  private QueRenDingdanActivity target;

  /**
   * Views with click listeners are held here so unbind can detach each listener; relative4View and
   * qrddAddressRelativt3View have no activity field, so this binding holds the only reference to
   * them.
   */
  private View qrddAddressRelativt2JiaView;

  private View qrddAddressRelativt2JianView;

  private View qrddAddressRelativt3QuerenView;

  private View relative4View;

  private View qrddAddressRelativt3View;

  /**
   * Uses the decor view as the search root, so the whole window is searched; the activity's
   * content view must already be set, or the first required lookup (relative3_text) throws
   * IllegalStateException.
   */
  @UiThread
  public QueRenDingdanActivity_ViewBinding(QueRenDingdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source, and the
   * quoted string names the field or method in that message; a view of the wrong widget type also
   * throws. Lookups run in order, so a failure leaves earlier target fields set and later ones
   * untouched, and no binding object is returned to unbind.
   */
  @UiThread
  public QueRenDingdanActivity_ViewBinding(final QueRenDingdanActivity target, View source) {
    this.target = target;

    target.relative3Text = Utils.findRequiredViewAsType(source, R.id.relative3_text, "field 'relative3Text'", TextView.class);
    target.qrddAddressRelativtName = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt_name, "field 'qrddAddressRelativtName'", TextView.class);
    target.qrddAddressRelativtPhoto = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt_photo, "field 'qrddAddressRelativtPhoto'", TextView.class);
    target.qrddAddressRelativtText2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt_text2, "field 'qrddAddressRelativtText2'", TextView.class);
    target.qrddAddressRelativt = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt, "field 'qrddAddressRelativt'", RelativeLayout.class);
    target.qrddAddressRelativt2Image = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_image, "field 'qrddAddressRelativt2Image'", ImageView.class);
    target.qrddAddressRelativt2Text = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_text, "field 'qrddAddressRelativt2Text'", TextView.class);
    target.qrddAddressRelativt2Image2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_image2, "field 'qrddAddressRelativt2Image2'", ImageView.class);
    target.qrddAddressRelativt2Title = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_title, "field 'qrddAddressRelativt2Title'", TextView.class);
    target.qrddAddressRelativt2Jiage = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_jiage, "field 'qrddAddressRelativt2Jiage'", TextView.class);
    target.qrddAddressRelativt2Jiage2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_jiage2, "field 'qrddAddressRelativt2Jiage2'", TextView.class);
    target.qrddAddressRelativt2Number = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_number, "field 'qrddAddressRelativt2Number'", TextView.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // then saved for unbind; its description names both uses so a missing-view error mentions the
    // handler too.
    View view = Utils.findRequiredView(source, R.id.qrdd_address_relativt2_jia, "field 'qrddAddressRelativt2Jia' and method 'onViewClicked'");
    target.qrddAddressRelativt2Jia = Utils.castView(view, R.id.qrdd_address_relativt2_jia, "field 'qrddAddressRelativt2Jia'", TextView.class);
    qrddAddressRelativt2JiaView = view;
    // The listener captures the final target, so this view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener drops further clicks until the main
    // thread runs the re-enable it posts after a click, so two fast taps across any debounced
    // views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call the same handler with the clicked view, so onViewClicked has
        // to tell them apart from that argument alone.
        target.onViewClicked(p0);
      }
    });
    target.qrddAddressRelativt2Number2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_number2, "field 'qrddAddressRelativt2Number2'", TextView.class);
    // The local variable is reused for each click target; its previous value is already saved in a
    // field, so overwriting it loses nothing unbind needs.
    view = Utils.findRequiredView(source, R.id.qrdd_address_relativt2_jian, "field 'qrddAddressRelativt2Jian' and method 'onViewClicked'");
    target.qrddAddressRelativt2Jian = Utils.castView(view, R.id.qrdd_address_relativt2_jian, "field 'qrddAddressRelativt2Jian'", TextView.class);
    qrddAddressRelativt2JianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qrddAddressRelativt2Zj = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_zj, "field 'qrddAddressRelativt2Zj'", TextView.class);
    target.qrddAddressRelativt2Zj2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_zj2, "field 'qrddAddressRelativt2Zj2'", TextView.class);
    target.qrddAddressRelativt2Zj3 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_zj3, "field 'qrddAddressRelativt2Zj3'", TextView.class);
    target.qrddAddressRelativt2Zj4 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_zj4, "field 'qrddAddressRelativt2Zj4'", TextView.class);
    target.qrddAddressRelativt2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2, "field 'qrddAddressRelativt2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qrdd_address_relativt3_queren, "field 'qrddAddressRelativt3Queren' and method 'onViewClicked'");
    target.qrddAddressRelativt3Queren = Utils.castView(view, R.id.qrdd_address_relativt3_queren, "field 'qrddAddressRelativt3Queren'", TextView.class);
    qrddAddressRelativt3QuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qrddAddressRelativt3Zj = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt3_zj, "field 'qrddAddressRelativt3Zj'", TextView.class);
    target.qrddAddressRelativt3Zj2 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt3_zj2, "field 'qrddAddressRelativt3Zj2'", TextView.class);
    target.qrddAddressRelativt3Zj3 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt3_zj3, "field 'qrddAddressRelativt3Zj3'", TextView.class);
    target.qrddAddressRelativt3Zj4 = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt3_zj4, "field 'qrddAddressRelativt3Zj4'", TextView.class);
    target.qrddAddressRelativt2Content = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_content, "field 'qrddAddressRelativt2Content'", TextView.class);
    // The only EditText bound here; any other widget type at this id makes the lookup throw.
    target.qrddAddressRelativt2Edit = Utils.findRequiredViewAsType(source, R.id.qrdd_address_relativt2_edit, "field 'qrddAddressRelativt2Edit'", EditText.class);
    // Click-only binding: the activity gets no field for this view, and the description string
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.relative4, "method 'onViewClicked'");
    relative4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrdd_address_relativt3, "method 'onViewClicked'");
    qrddAddressRelativt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs at most once per binding; a subclass that overrides it must call super, as CallSuper
   * requires. Clearing this.target before anything else makes a second call throw before any view
   * is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    QueRenDingdanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read as null, so activity code that runs
    // after unbind and uses them gets a NullPointerException.
    target.relative3Text = null;
    target.qrddAddressRelativtName = null;
    target.qrddAddressRelativtPhoto = null;
    target.qrddAddressRelativtText2 = null;
    target.qrddAddressRelativt = null;
    target.qrddAddressRelativt2Image = null;
    target.qrddAddressRelativt2Text = null;
    target.qrddAddressRelativt2Image2 = null;
    target.qrddAddressRelativt2Title = null;
    target.qrddAddressRelativt2Jiage = null;
    target.qrddAddressRelativt2Jiage2 = null;
    target.qrddAddressRelativt2Number = null;
    target.qrddAddressRelativt2Jia = null;
    target.qrddAddressRelativt2Number2 = null;
    target.qrddAddressRelativt2Jian = null;
    target.qrddAddressRelativt2Zj = null;
    target.qrddAddressRelativt2Zj2 = null;
    target.qrddAddressRelativt2Zj3 = null;
    target.qrddAddressRelativt2Zj4 = null;
    target.qrddAddressRelativt2 = null;
    target.qrddAddressRelativt3Queren = null;
    target.qrddAddressRelativt3Zj = null;
    target.qrddAddressRelativt3Zj2 = null;
    target.qrddAddressRelativt3Zj3 = null;
    target.qrddAddressRelativt3Zj4 = null;
    target.qrddAddressRelativt2Content = null;
    target.qrddAddressRelativt2Edit = null;

    // Removing each listener breaks the path from the view to the activity through the captured
    // target; nulling the field then releases the view from this binding.
    qrddAddressRelativt2JiaView.setOnClickListener(null);
    qrddAddressRelativt2JiaView = null;
    qrddAddressRelativt2JianView.setOnClickListener(null);
    qrddAddressRelativt2JianView = null;
    qrddAddressRelativt3QuerenView.setOnClickListener(null);
    qrddAddressRelativt3QuerenView = null;
    relative4View.setOnClickListener(null);
    relative4View = null;
    qrddAddressRelativt3View.setOnClickListener(null);
    qrddAddressRelativt3View = null;
  }
}
