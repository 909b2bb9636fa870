/*
 * Connects the fragment's three annotated view fields to views in the inflated layout and later
 * releases them. The constructor looks up each id in source and checks its type, so a view that is
 * missing or of another class makes the lookup throw. unbind nulls the fields and drops target.
 */
package com.nb.level.zanbala.one_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment22_ViewBinding implements Unbinder {
    private ClassOutCoustomFragment22 target;

    @UiThread
    public ClassOutCoustomFragment22_ViewBinding(ClassOutCoustomFragment22 target, View source) {
        this.target = target;

        target.dingdanFragment4 = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment4, "field 'dingdanFragment4'", RecyclerView.class);
        target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
        target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassOutCoustomFragment22 target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dingdanFragment4 = null;
        target.dingdanFragmentRefreshLayout = null;
        target.dingdanFragmentLoadinglayout = null;
    }
}
