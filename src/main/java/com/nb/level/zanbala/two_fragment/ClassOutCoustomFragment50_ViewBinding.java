/*
 * Looks up the four views that `ClassOutCoustomFragment50` uses by id and stores them in its
 * fields. `unbind` nulls them so the fragment drops its references to the layout.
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

public class ClassOutCoustomFragment50_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`; that null is what makes a second `unbind` fail.
   */
  private ClassOutCoustomFragment50 target;

  @UiThread
  public ClassOutCoustomFragment50_ViewBinding(ClassOutCoustomFragment50 target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another type.
    target.welcomeNewVideo = Utils.findRequiredViewAsType(source, R.id.welcome_new_video, "field 'welcomeNewVideo'", VideoView.class);
    target.welcomeNewRelative2 = Utils.findRequiredViewAsType(source, R.id.welcome_new_relative2, "field 'welcomeNewRelative2'", RelativeLayout.class);
    target.bazaarVideo = Utils.findRequiredViewAsType(source, R.id.bazaar_video, "field 'bazaarVideo'", ImageView.class);
    target.bazaarVideoImage = Utils.findRequiredViewAsType(source, R.id.bazaar_video_image, "field 'bazaarVideoImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment50 target = this.target;
    // Calling `unbind` twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeNewVideo = null;
    target.welcomeNewRelative2 = null;
    target.bazaarVideo = null;
    target.bazaarVideoImage = null;
  }
}
