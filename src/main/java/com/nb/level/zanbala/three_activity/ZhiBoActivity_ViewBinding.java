/*
 * Connects a ZhiBoActivity's views to its fields and sends clicks on the zhibo_fanhui view to its
 * onViewClicked method, then undoes all of it on unbind. The constructor looks up each required
 * view under a root view and assigns it. It keeps the clicked view so that unbind can remove its
 * listener. unbind must run only once after binding.
 */
package com.nb.level.zanbala.three_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiBoActivity_ViewBinding implements Unbinder {
    private ZhiBoActivity target;

    private View zhiboFanhuiView;

    @UiThread
    public ZhiBoActivity_ViewBinding(ZhiBoActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be present somewhere
        // in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhiBoActivity_ViewBinding(final ZhiBoActivity target, View source) {
        this.target = target;

        target.zhiboRecycle = Utils.findRequiredViewAsType(source, R.id.zhibo_recycle, "field 'zhiboRecycle'", RecyclerView.class);
        target.dingdanFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_refreshLayout, "field 'dingdanFragmentRefreshLayout'", SmartRefreshLayout.class);
        target.dingdanFragmentLoadinglayout = Utils.findRequiredViewAsType(source, R.id.dingdan_fragment_loadinglayout, "field 'dingdanFragmentLoadinglayout'", LoadingLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.zhibo_fanhui, "method 'onViewClicked'");
        // Kept in a field only so that unbind can detach the listener later.
        zhiboFanhuiView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // reach onViewClicked once.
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
        ZhiBoActivity target = this.target;
        // The first call sets target to null, so a second unbind call throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhiboRecycle = null;
        target.dingdanFragmentRefreshLayout = null;
        target.dingdanFragmentLoadinglayout = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        zhiboFanhuiView.setOnClickListener(null);
        zhiboFanhuiView = null;
    }
}
