package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.util.photopicker.widget.AddPicLayout;

public class FabuPingjiaActivity_ViewBinding implements Unbinder {
  private FabuPingjiaActivity target;

  private View view2131232514;

  private View view2131231073;

  private View view2131232512;

  @UiThread
  public FabuPingjiaActivity_ViewBinding(FabuPingjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuPingjiaActivity_ViewBinding(final FabuPingjiaActivity target, View source) {
    this.target = target;

    View view;
    target.fabuPingjiaImage = Utils.findRequiredViewAsType(source, R.id.fabu_pingjia_image, "field 'fabuPingjiaImage'", ImageView.class);
    target.kefuLineImage = Utils.findRequiredViewAsType(source, R.id.pingjia_line_image, "field 'kefuLineImage'", AddPicLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.fabu_pingjia_edit, "field 'fabuPingjiaEdit' and method 'onViewClicked'");
    target.fabuPingjiaEdit = Utils.castView(view, R.id.fabu_pingjia_edit, "field 'fabuPingjiaEdit'", EditText.class);
    view2131232512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_pingjia_text2, "method 'onViewClicked'");
    view2131232514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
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
    FabuPingjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabuPingjiaImage = null;
    target.kefuLineImage = null;
    target.ratingbar = null;
    target.fabuPingjiaEdit = null;

    view2131232514.setOnClickListener(null);
    view2131232514 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131232512.setOnClickListener(null);
    view2131232512 = null;
  }
}
