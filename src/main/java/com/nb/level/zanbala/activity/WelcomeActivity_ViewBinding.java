/*
 * Fills the five annotated view fields of WelcomeActivity by looking up their ids in a source
 * view, and clears them again on unbind. The one-argument constructor uses the activity's decor
 * view as that source.
 */
package com.nb.level.zanbala.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so a second unbind can be detected.
   */
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.welcomeNewRelative = Utils.findRequiredViewAsType(source, R.id.welcome_new_relative, "field 'welcomeNewRelative'", RelativeLayout.class);
    target.welcomeNewRelative2 = Utils.findRequiredViewAsType(source, R.id.welcome_new_relative2, "field 'welcomeNewRelative2'", RelativeLayout.class);
    target.welcomeNewImage = Utils.findRequiredViewAsType(source, R.id.welcome_new_image, "field 'welcomeNewImage'", ImageView.class);
    target.welcomeNewImage2 = Utils.findRequiredViewAsType(source, R.id.welcome_new_image2, "field 'welcomeNewImage2'", ImageView.class);
    target.welcomeNewVideo = Utils.findRequiredViewAsType(source, R.id.welcome_new_video, "field 'welcomeNewVideo'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.welcomeNewRelative = null;
    target.welcomeNewRelative2 = null;
    target.welcomeNewImage = null;
    target.welcomeNewImage2 = null;
    target.welcomeNewVideo = null;
  }
}
