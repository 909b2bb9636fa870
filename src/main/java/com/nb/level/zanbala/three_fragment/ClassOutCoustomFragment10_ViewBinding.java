/*
 * Assigns the fragment's two RecyclerViews, refresh layout and loading layout from a root view,
 * and clears them on unbind. Each lookup fails at bind time if the id is missing or the view has
 * another type, so the root view passed in must contain all four.
 */
package com.nb.level.zanbala.three_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassOutCoustomFragment10_ViewBinding implements Unbinder {
    private ClassOutCoustomFragment10 target;

    @UiThread
    public ClassOutCoustomFragment10_ViewBinding(ClassOutCoustomFragment10 target, View source) {
        // Kept only so that unbind can clear the fields; this binding sets no listeners.
        this.target = target;

        target.threeFragmentGuanzhu = Utils.findRequiredViewAsType(source, R.id.three_fragment_guanzhu, "field 'threeFragmentGuanzhu'", RecyclerView.class);
        target.threeFragmentGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.three_fragment_guanzhu2, "field 'threeFragmentGuanzhu2'", RecyclerView.class);
        target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
        target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassOutCoustomFragment10 target = this.target;
        // The first call sets target to null, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that may already be
        // detached.
        target.threeFragmentGuanzhu = null;
        target.threeFragmentGuanzhu2 = null;
        target.dingdanFragmentRefreshLayout = null;
        target.dingdanFragmentLoadinglayout = null;
    }
}
