/*
 * Connects a HaoyouActivity to its layout. The constructor looks up three views into the
 * activity's fields and gives four more views debounced click listeners that all call
 * target.onViewClicked. Each clicked view is kept in a field so that unbind can detach its
 * listener later. The one-argument constructor searches from the window's decor view, so the
 * activity's content view must already be set. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class HaoyouActivity_ViewBinding implements Unbinder {
  private HaoyouActivity target;

  private View view2131231073;

  private View view2131231149;

  private View view2131230792;

  private View view2131230793;

  @UiThread
  public HaoyouActivity_ViewBinding(HaoyouActivity target) {
    // Passing the decor view as the root lets the lookups reach every view in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaoyouActivity_ViewBinding(final HaoyouActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not a TextView, findRequiredViewAsType throws an
    // exception that names the field, so the field is never left null.
    target.haoyouText = Utils.findRequiredViewAsType(source, R.id.haoyou_text, "field 'haoyouText'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_recommend_line, "field 'linearLayout'", LinearLayout.class);
    target.haoyouText2 = Utils.findRequiredViewAsType(source, R.id.haoyou_text2, "field 'haoyouText2'", TextView.class);
    // All four clickable views share one handler, and onViewClicked tells them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haoyou_text20, "method 'onViewClicked'");
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_text, "method 'onViewClicked'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_text2, "method 'onViewClicked'");
    view2131230793 = view;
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
    HaoyouActivity target = this.target;
    // The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.haoyouText = null;
    target.linearLayout = null;
    target.haoyouText2 = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to the activity through the anonymous listener.
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
