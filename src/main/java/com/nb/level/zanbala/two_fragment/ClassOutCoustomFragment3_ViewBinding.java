/*
 * Wires a fragment to its layout and sends taps on four containers to one click handler. The
 * constructor looks up nine views by id and stores each, cast to its required type, in a field of
 * the fragment. It attaches a debouncing listener to each of four container views and keeps those
 * views in its own fields, because the fragment holds no reference to them. `unbind` reverses both
 * steps. It may run only once per binding, since it clears `target` and throws when `target` is
 * already null.
 */
package com.nb.level.zanbala.two_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.utils.banner.Banner;

public class ClassOutCoustomFragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; a null here is how `unbind` detects that it has
   * already run.
   */
  private ClassOutCoustomFragment3 target;

  /**
   * Kept only so that `unbind` can remove the listener it set; the same applies to the next three
   * fields.
   */
  private View contentRelativeView;

  private View contentRelative2View;

  private View contentRelative3View;

  private View contentRelative4View;

  @UiThread
  public ClassOutCoustomFragment3_ViewBinding(final ClassOutCoustomFragment3 target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent from `source` or the view is not of
    // the given class, so a layout change fails here rather than later.
    target.twoFragmentRecycle = Utils.findRequiredViewAsType(source, R.id.two_fragment_recycle, "field 'twoFragmentRecycle'", RecyclerView.class);
    target.twoFragmentRecycle3 = Utils.findRequiredViewAsType(source, R.id.two_fragment_recycle3, "field 'twoFragmentRecycle3'", RecyclerView.class);
    target.twoFragmentRecycle2 = Utils.findRequiredViewAsType(source, R.id.two_fragment_recycle2, "field 'twoFragmentRecycle2'", RecyclerView.class);
    target.twoFragmentBkImage = Utils.findRequiredViewAsType(source, R.id.two_fragment_bk_image, "field 'twoFragmentBkImage'", ImageView.class);
    target.contentRelativeImage = Utils.findRequiredViewAsType(source, R.id.content_relative_image, "field 'contentRelativeImage'", ImageView.class);
    target.contentRelative2Image = Utils.findRequiredViewAsType(source, R.id.content_relative2_image, "field 'contentRelative2Image'", ImageView.class);
    target.contentRelative3Image = Utils.findRequiredViewAsType(source, R.id.content_relative3_image, "field 'contentRelative3Image'", ImageView.class);
    target.contentRelative4Image = Utils.findRequiredViewAsType(source, R.id.content_relative4_image, "field 'contentRelative4Image'", ImageView.class);
    target.twoFragmentBanner = Utils.findRequiredViewAsType(source, R.id.two_fragment_banner, "field 'twoFragmentBanner'", Banner.class);
    // The label names the handler method in the error message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.content_relative, "method 'onViewClicked'");
    contentRelativeView = view;
    // The debouncing listener drops a rapid repeat click instead of forwarding it to `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four containers call the same handler and pass the clicked view, so `onViewClicked`
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.content_relative2, "method 'onViewClicked'");
    contentRelative2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.content_relative3, "method 'onViewClicked'");
    contentRelative3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.content_relative4, "method 'onViewClicked'");
    contentRelative4View = view;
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
    ClassOutCoustomFragment3 target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so that it no longer holds views from a layout that may be
    // discarded.
    target.twoFragmentRecycle = null;
    target.twoFragmentRecycle3 = null;
    target.twoFragmentRecycle2 = null;
    target.twoFragmentBkImage = null;
    target.contentRelativeImage = null;
    target.contentRelative2Image = null;
    target.contentRelative3Image = null;
    target.contentRelative4Image = null;
    target.twoFragmentBanner = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it `target`, reachable.
    contentRelativeView.setOnClickListener(null);
    contentRelativeView = null;
    contentRelative2View.setOnClickListener(null);
    contentRelative2View = null;
    contentRelative3View.setOnClickListener(null);
    contentRelative3View = null;
    contentRelative4View.setOnClickListener(null);
    contentRelative4View = null;
  }
}
