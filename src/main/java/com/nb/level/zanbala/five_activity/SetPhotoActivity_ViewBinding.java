/*
 * Connects SetPhotoActivity to its layout through ButterKnife. Three EditTexts are assigned to the
 * activity's fields. Five clickable views all forward to target.onViewClicked with the clicked
 * View, so the activity must switch on its id. Each clickable view is also kept in a field of this
 * binder, which unbind uses to remove the listener before dropping the reference.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class SetPhotoActivity_ViewBinding implements Unbinder {
  private SetPhotoActivity target;

  private View view2131232320;

  private View view2131232441;

  private View view2131232437;

  private View view2131232443;

  private View view2131232439;

  @UiThread
  public SetPhotoActivity_ViewBinding(SetPhotoActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPhotoActivity_ViewBinding(final SetPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not an
    // EditText.
    target.tixianRelativeText2 = Utils.findRequiredViewAsType(source, R.id.tixian_relative_text2, "field 'tixianRelativeText2'", EditText.class);
    target.tixianRelative2Text2 = Utils.findRequiredViewAsType(source, R.id.tixian_relative2_text2, "field 'tixianRelative2Text2'", EditText.class);
    target.tixianRelative3Text2 = Utils.findRequiredViewAsType(source, R.id.tixian_relative3_text2, "field 'tixianRelative3Text2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232320 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step queued by the previous click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tixian_relative2_text3 is a click target, unlike the _text2 views above, which are bound as
    // editable fields.
    view = Utils.findRequiredView(source, R.id.tixian_relative2_text3, "method 'onViewClicked'");
    view2131232441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_relative3, "method 'onViewClicked'");
    view2131232437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_relative4, "method 'onViewClicked'");
    view2131232443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_relative2, "method 'onViewClicked'");
    view2131232439 = view;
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
    SetPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws above instead of clearing the fields
    // twice.
    this.target = null;

    target.tixianRelativeText2 = null;
    target.tixianRelative2Text2 = null;
    target.tixianRelative3Text2 = null;

    view2131232320.setOnClickListener(null);
    view2131232320 = null;
    view2131232441.setOnClickListener(null);
    view2131232441 = null;
    view2131232437.setOnClickListener(null);
    view2131232437 = null;
    view2131232443.setOnClickListener(null);
    view2131232443 = null;
    view2131232439.setOnClickListener(null);
    view2131232439 = null;
  }
}
