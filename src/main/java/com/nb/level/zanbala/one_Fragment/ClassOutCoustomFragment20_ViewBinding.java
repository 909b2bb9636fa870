/*
 * Binds ClassOutCoustomFragment20's annotated views and its click handler. The constructor looks
 * up each required view in source and assigns it to the target's field. For jd_text, jd_text2,
 * jd_text4 and jd_text5 it installs a DebouncingOnClickListener that forwards to onViewClicked,
 * and it keeps those four views so unbind can remove their listeners. unbind clears the target's
 * view fields and the listeners, and it may run only once per binding.
 */
package com.nb.level.zanbala.one_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment20_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
   */
  private ClassOutCoustomFragment20 target;

  /**
   * Kept only so unbind can detach the listener; jdText5ClickView has no matching field on the
   * target.
   */
  private View jdTextClickView;

  private View jdText2ClickView;

  private View jdText4ClickView;

  private View jdText5ClickView;

  @UiThread
  public ClassOutCoustomFragment20_ViewBinding(final ClassOutCoustomFragment20 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has another type,
    // and the quoted text names the field in its message.
    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment2, "field 'dingdanFragment'", RecyclerView.class);
    target.jdImage = Utils.findRequiredViewAsType(source, R.id.jd_image, "field 'jdImage'", ImageView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    // A view with both a field and a click handler is found once, cast for the field, then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.jd_text, "field 'jdText' and method 'onViewClicked'");
    target.jdText = Utils.castView(view, R.id.jd_text, "field 'jdText'", TextView.class);
    jdTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_text2, "field 'jdText2' and method 'onViewClicked'");
    target.jdText2 = Utils.castView(view, R.id.jd_text2, "field 'jdText2'", TextView.class);
    jdText2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jdText3 is bound as a field only, with no click listener.
    target.jdText3 = Utils.findRequiredViewAsType(source, R.id.jd_text3, "field 'jdText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jd_text4, "field 'jdText4' and method 'onViewClicked'");
    target.jdText4 = Utils.castView(view, R.id.jd_text4, "field 'jdText4'", TextView.class);
    jdText4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jd_text5 is required for its click handler only and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.jd_text5, "method 'onViewClicked'");
    jdText5ClickView = view;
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
    ClassOutCoustomFragment20 target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.jdImage = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
    target.jdText = null;
    target.jdText2 = null;
    target.jdText3 = null;
    target.jdText4 = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // route clicks to the fragment.
    jdTextClickView.setOnClickListener(null);
    jdTextClickView = null;
    jdText2ClickView.setOnClickListener(null);
    jdText2ClickView = null;
    jdText4ClickView.setOnClickListener(null);
    jdText4ClickView = null;
    jdText5ClickView.setOnClickListener(null);
    jdText5ClickView = null;
  }
}
