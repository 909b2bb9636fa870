/*
 * Connects TuihuoActivity to its views. The constructor stores six views found by id into the
 * activity's fields and sends clicks on the confirm view to onViewClicked, passing the clicked
 * view. Each lookup fails with an exception if the view is missing or of another type. unbind may
 * run once after binding; it clears those fields and the click listener.
 */
package com.nb.level.zanbala.five_activity;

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
import com.nb.level.zanbala.util.photopicker.widget.AddPicLayout;

public class TuihuoActivity_ViewBinding implements Unbinder {
  private TuihuoActivity target;

  private View view2131232099;

  @UiThread
  public TuihuoActivity_ViewBinding(TuihuoActivity target) {
    // Searches the activity's decor view, so any view in the window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuihuoActivity_ViewBinding(final TuihuoActivity target, View source) {
    this.target = target;

    View view;
    target.tuihuanhuoRecycle = Utils.findRequiredViewAsType(source, R.id.tuihuanhuo_recycle, "field 'tuihuanhuoRecycle'", RecyclerView.class);
    target.tuihuoFragmentEdit = Utils.findRequiredViewAsType(source, R.id.tuihuo_fragment_edit, "field 'tuihuoFragmentEdit'", EditText.class);
    target.tuihuoName = Utils.findRequiredViewAsType(source, R.id.tuihuo_name, "field 'tuihuoName'", TextView.class);
    target.tuihuoFragmentImage = Utils.findRequiredViewAsType(source, R.id.tuihuo_fragment_image, "field 'tuihuoFragmentImage'", AddPicLayout.class);
    target.relative4 = Utils.findRequiredViewAsType(source, R.id.relative4, "field 'relative4'", RelativeLayout.class);
    // One lookup serves both the tuihuoQueren field and the click handler, so the view is cast
    // separately below.
    view = Utils.findRequiredView(source, R.id.tuihuo_queren, "field 'tuihuoQueren' and method 'onViewClicked'");
    target.tuihuoQueren = Utils.castView(view, R.id.tuihuo_queren, "field 'tuihuoQueren'", TextView.class);
    view2131232099 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // quick double tap calls onViewClicked once.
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
    TuihuoActivity target = this.target;
    // Calling unbind twice fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuihuanhuoRecycle = null;
    target.tuihuoFragmentEdit = null;
    target.tuihuoName = null;
    target.tuihuoFragmentImage = null;
    target.relative4 = null;
    target.tuihuoQueren = null;

    view2131232099.setOnClickListener(null);
    view2131232099 = null;
  }
}
