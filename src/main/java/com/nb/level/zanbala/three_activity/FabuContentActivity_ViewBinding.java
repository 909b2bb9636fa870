/*
 * Binds FabuContentActivity's views: an ImageView, an EditText and four TextViews become fields,
 * and seven views send taps to onViewClicked(View), which receives the tapped view. Three of the
 * seven, the fabu_content_relative3 texts, are fields as well. Each clickable view is held here
 * until unbind. unbind nulls the six activity fields, removes all seven listeners and throws if
 * called twice.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class FabuContentActivity_ViewBinding implements Unbinder {
  private FabuContentActivity target;

  /**
   * The first three fields hold the fabu_content_relative3 text views, which are also activity
   * fields.
   */
  private View view2131232455;

  private View view2131232456;

  private View view2131232457;

  /**
   * This field and the three after it hold the click-only views fan_relative,
   * fabu_content_relative, fabu_content_text2 and fabu_content_relative2.
   */
  private View view2131232320;

  private View view2131232452;

  private View view2131232458;

  private View view2131232453;

  @UiThread
  public FabuContentActivity_ViewBinding(FabuContentActivity target) {
    // Searches the whole window via the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuContentActivity_ViewBinding(final FabuContentActivity target, View source) {
    this.target = target;

    View view;
    target.fabuContentImage = Utils.findRequiredViewAsType(source, R.id.fabu_content_image, "field 'fabuContentImage'", ImageView.class);
    target.fabuContentEdit = Utils.findRequiredViewAsType(source, R.id.fabu_content_edit, "field 'fabuContentEdit'", EditText.class);
    // Found once and cast, so one view serves as both field and click source; a missing id or a
    // non-TextView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.fabu_content_relative3_text, "field 'fabuContentRelative3Text' and method 'onViewClicked'");
    target.fabuContentRelative3Text = Utils.castView(view, R.id.fabu_content_relative3_text, "field 'fabuContentRelative3Text'", TextView.class);
    view2131232455 = view;
    // DebouncingOnClickListener ignores taps until its posted re-enable runs, and the switch is
    // shared by all its listeners, so two quick taps on different views give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_content_relative3_text2, "field 'fabuContentRelative3Text2' and method 'onViewClicked'");
    target.fabuContentRelative3Text2 = Utils.castView(view, R.id.fabu_content_relative3_text2, "field 'fabuContentRelative3Text2'", TextView.class);
    view2131232456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_content_relative3_text3, "field 'fabuContentRelative3Text3' and method 'onViewClicked'");
    target.fabuContentRelative3Text3 = Utils.castView(view, R.id.fabu_content_relative3_text3, "field 'fabuContentRelative3Text3'", TextView.class);
    view2131232457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fabuContentText gets no listener; the tappable fabu_content_text2 is a different view.
    target.fabuContentText = Utils.findRequiredViewAsType(source, R.id.fabu_content_text, "field 'fabuContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
    view2131232320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_content_relative, "method 'onViewClicked'");
    view2131232452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_content_text2, "method 'onViewClicked'");
    view2131232458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_content_relative2, "method 'onViewClicked'");
    view2131232453 = view;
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
    FabuContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call fail at the check above.
    this.target = null;

    target.fabuContentImage = null;
    target.fabuContentEdit = null;
    target.fabuContentRelative3Text = null;
    target.fabuContentRelative3Text2 = null;
    target.fabuContentRelative3Text3 = null;
    target.fabuContentText = null;

    // The anonymous listeners reach the activity through the final target, so each must be
    // detached to drop that reference.
    view2131232455.setOnClickListener(null);
    view2131232455 = null;
    view2131232456.setOnClickListener(null);
    view2131232456 = null;
    view2131232457.setOnClickListener(null);
    view2131232457 = null;
    view2131232320.setOnClickListener(null);
    view2131232320 = null;
    view2131232452.setOnClickListener(null);
    view2131232452 = null;
    view2131232458.setOnClickListener(null);
    view2131232458 = null;
    view2131232453.setOnClickListener(null);
    view2131232453 = null;
  }
}
