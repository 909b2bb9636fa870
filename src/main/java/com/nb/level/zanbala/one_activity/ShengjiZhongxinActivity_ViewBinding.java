/*
 * Wires the views of ShengjiZhongxinActivity to its fields and its back button to its click
 * handler, and undoes that wiring later. The two-argument constructor looks up five views by id
 * under a root view, stores them in the activity, and attaches a click listener to the jd_fanhu
 * view that calls target.onViewClicked(). unbind() clears those fields and removes the listener.
 * It may run only once; a second call throws.
 */
package com.nb.level.zanbala.one_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LdViewpager;

public class ShengjiZhongxinActivity_ViewBinding implements Unbinder {
  private ShengjiZhongxinActivity target;

  private View jdFanhuView;

  @UiThread
  public ShengjiZhongxinActivity_ViewBinding(ShengjiZhongxinActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShengjiZhongxinActivity_ViewBinding(final ShengjiZhongxinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error message.
    target.qyzxText = Utils.findRequiredViewAsType(source, R.id.qyzx_text, "field 'qyzxText'", TextView.class);
    target.qyzxImage = Utils.findRequiredViewAsType(source, R.id.qyzx_image, "field 'qyzxImage'", ImageView.class);
    target.qyzxText2 = Utils.findRequiredViewAsType(source, R.id.qyzx_text2, "field 'qyzxText2'", TextView.class);
    target.topPager = Utils.findRequiredViewAsType(source, R.id.topPager, "field 'topPager'", LdViewpager.class);
    target.bottomPager = Utils.findRequiredViewAsType(source, R.id.bottomPager, "field 'bottomPager'", LdViewpager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jd_fanhu, "method 'onViewClicked'");
    // Kept in a field so that unbind() can remove the listener later.
    jdFanhuView = view;
    // A DebouncingOnClickListener collapses rapid repeat taps into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengjiZhongxinActivity target = this.target;
    // A null target means unbind() has already run, so a second call fails here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qyzxText = null;
    target.qyzxImage = null;
    target.qyzxText2 = null;
    target.topPager = null;
    target.bottomPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    jdFanhuView.setOnClickListener(null);
    jdFanhuView = null;
  }
}
