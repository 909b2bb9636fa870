/*
 * Connects BindingPhoneActivity2 to its layout: it looks up the code field and submit button by
 * id, stores them in the activity's fields and forwards button clicks to onViewClicked. unbind
 * reverses this and can run only once.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class BindingPhoneActivity2_ViewBinding implements Unbinder {
  private BindingPhoneActivity2 target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewLoginBtnLogin;

  @UiThread
  public BindingPhoneActivity2_ViewBinding(BindingPhoneActivity2 target) {
    // Uses the window's decor view as the search root, so both ids must exist in the content set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity2_ViewBinding(final BindingPhoneActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginTvCode' and method 'onViewClicked'");
    target.loginTvCode = Utils.castView(view, R.id.login_btn_login, "field 'loginTvCode'", TextView.class);
    viewLoginBtnLogin = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling
    // onViewClicked.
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
    BindingPhoneActivity2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhone = null;
    target.loginTvCode = null;

    // Dropping the listener releases the anonymous class that references the activity.
    viewLoginBtnLogin.setOnClickListener(null);
    viewLoginBtnLogin = null;
  }
}
