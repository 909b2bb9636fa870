/*
 * Assigns the four views that `ClassOutCoustomFragment51` uses from the layout root, each checked
 * for presence and type. `unbind` clears them, and a second call to it throws.
 */
package com.nb.level.zanbala.two_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ClassOutCoustomFragment51_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null value marks the bindings as already released.
   */
  private ClassOutCoustomFragment51 target;

  @UiThread
  public ClassOutCoustomFragment51_ViewBinding(ClassOutCoustomFragment51 target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has a different
    // class.
    target.welcomeNewVideo = Utils.findRequiredViewAsType(source, R.id.welcome_new_video, "field 'welcomeNewVideo'", VideoView.class);
    target.welcomeNewRelative2 = Utils.findRequiredViewAsType(source, R.id.welcome_new_relative2, "field 'welcomeNewRelative2'", RelativeLayout.class);
    target.bazaarVideo = Utils.findRequiredViewAsType(source, R.id.bazaar_video, "field 'bazaarVideo'", ImageView.class);
    target.bazaarVideoImage = Utils.findRequiredViewAsType(source, R.id.bazaar_video_image, "field 'bazaarVideoImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment51 target = this.target;
    // Rejects a repeated `unbind` before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment outlive its view without keeping the views alive.
    target.welcomeNewVideo = null;
    target.welcomeNewRelative2 = null;
    target.bazaarVideo = null;
    target.bazaarVideoImage = null;
  }
}
