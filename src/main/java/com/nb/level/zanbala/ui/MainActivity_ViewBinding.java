/*
 * Binds MainActivity's four rows, main_line, main_line2, main_line4 and main_line5. Each row has
 * an ImageView and a TextView stored in fields, and each row is itself clickable, passing the
 * tapped row to target.onViewClicked(View). The one-argument constructor searches the window's
 * decor view, so the views are found only once the activity's layout is in place. unbind clears
 * the eight fields and four listeners, and a second call throws.
 */
package com.nb.level.zanbala.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; that is how a repeated call is detected.
   */
  private MainActivity target;

  /**
   * The four clickable rows, kept for unbind. Their order matches the binding order in the
   * constructor.
   */
  private View view2131232324;

  private View view2131232327;

  private View view2131232330;

  private View view2131232333;

  /**
   * Uses the decor view, the top of the activity's window, as the search root, so every id in the
   * content layout can be found.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The image and text fields come in pairs, one pair per row. This binding has no main_line3
    // pair and no main_line3 row.
    target.mainLineImage = Utils.findRequiredViewAsType(source, R.id.main_line_image, "field 'mainLineImage'", ImageView.class);
    target.mainLineText = Utils.findRequiredViewAsType(source, R.id.main_line_text, "field 'mainLineText'", TextView.class);
    target.mainLine2Image = Utils.findRequiredViewAsType(source, R.id.main_line2_image, "field 'mainLine2Image'", ImageView.class);
    target.mainLine2Text = Utils.findRequiredViewAsType(source, R.id.main_line2_text, "field 'mainLine2Text'", TextView.class);
    target.mainLine4Image = Utils.findRequiredViewAsType(source, R.id.main_line4_image, "field 'mainLine4Image'", ImageView.class);
    target.mainLine4Text = Utils.findRequiredViewAsType(source, R.id.main_line4_text, "field 'mainLine4Text'", TextView.class);
    target.mainLine5Image = Utils.findRequiredViewAsType(source, R.id.main_line5_image, "field 'mainLine5Image'", ImageView.class);
    target.mainLine5Text = Utils.findRequiredViewAsType(source, R.id.main_line5_text, "field 'mainLine5Text'", TextView.class);
    // The row views are looked up only for their click, so MainActivity holds no field for them.
    view = Utils.findRequiredView(source, R.id.main_line, "method 'onViewClicked'");
    view2131232324 = view;
    // Debounced: a second tap in the same frame as the first is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_line2, "method 'onViewClicked'");
    view2131232327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_line4, "method 'onViewClicked'");
    view2131232330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_line5, "method 'onViewClicked'");
    view2131232333 = view;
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
    MainActivity target = this.target;
    // A second call finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the eight row fields means the activity no longer keeps these views after unbind.
    target.mainLineImage = null;
    target.mainLineText = null;
    target.mainLine2Image = null;
    target.mainLine2Text = null;
    target.mainLine4Image = null;
    target.mainLine4Text = null;
    target.mainLine5Image = null;
    target.mainLine5Text = null;

    // The listeners come last and are removed in the same order they were set.
    view2131232324.setOnClickListener(null);
    view2131232324 = null;
    view2131232327.setOnClickListener(null);
    view2131232327 = null;
    view2131232330.setOnClickListener(null);
    view2131232330 = null;
    view2131232333.setOnClickListener(null);
    view2131232333 = null;
  }
}
