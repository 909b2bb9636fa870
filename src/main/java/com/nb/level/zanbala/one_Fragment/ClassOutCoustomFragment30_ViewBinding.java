/*
 * Binds the eight views the fragment declares with @BindView. When ButterKnife.bind runs in
 * onViewCreated, this object finds each id in the inflated view and writes the view into the
 * fragment's fields; that is why those fields are package-level rather than private.
 * findRequiredViewAsType throws if an id is absent or its view has another type. The image and the
 * four text views must therefore be in the inflated layout alongside the list, refresh and loading
 * views. unbind nulls all eight fields and clears target.
 */
package com.nb.level.zanbala.one_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment30_ViewBinding implements Unbinder {
  private ClassOutCoustomFragment30 target;

  @UiThread
  public ClassOutCoustomFragment30_ViewBinding(ClassOutCoustomFragment30 target, View source) {
    this.target = target;

    target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment2, "field 'dingdanFragment'", RecyclerView.class);
    target.jdImage = Utils.findRequiredViewAsType(source, R.id.jd_image, "field 'jdImage'", ImageView.class);
    target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    target.jdText = Utils.findRequiredViewAsType(source, R.id.jd_text, "field 'jdText'", TextView.class);
    target.jdText2 = Utils.findRequiredViewAsType(source, R.id.jd_text2, "field 'jdText2'", TextView.class);
    target.jdText3 = Utils.findRequiredViewAsType(source, R.id.jd_text3, "field 'jdText3'", TextView.class);
    target.jdText4 = Utils.findRequiredViewAsType(source, R.id.jd_text4, "field 'jdText4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOutCoustomFragment30 target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanFragment = null;
    target.jdImage = null;
    target.dingdanFragmentRefreshLayout = null;
    target.dingdanFragmentLoadinglayout = null;
    target.jdText = null;
    target.jdText2 = null;
    target.jdText3 = null;
    target.jdText4 = null;
  }
}
