package com.nb.level.zanbala.one_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class ShengjiZhongxinZanFenFragment_ViewBinding implements Unbinder {
  private ShengjiZhongxinZanFenFragment target;

  @UiThread
  public ShengjiZhongxinZanFenFragment_ViewBinding(ShengjiZhongxinZanFenFragment target,
      View source) {
    this.target = target;

    target.zanfanQuanyiRecycle = Utils.findRequiredViewAsType(source, R.id.zanfan_quanyi_recycle, "field 'zanfanQuanyiRecycle'", RecyclerView.class);
    target.zanfanRenwuRecycle = Utils.findRequiredViewAsType(source, R.id.zanfan_renwu_recycle, "field 'zanfanRenwuRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengjiZhongxinZanFenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zanfanQuanyiRecycle = null;
    target.zanfanRenwuRecycle = null;
  }
}
