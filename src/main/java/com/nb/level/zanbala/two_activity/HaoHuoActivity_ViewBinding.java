/*
 * Connects HaoHuoActivity to its layout: the constructor finds each required view by id, assigns
 * it to the activity's field, and wires fan_relative's click to onViewClicked. unbind clears those
 * fields and the listener, and a second unbind throws.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HaoHuoActivity_ViewBinding implements Unbinder {
    private HaoHuoActivity target;

    private View fanRelativeView;

    @UiThread
    public HaoHuoActivity_ViewBinding(HaoHuoActivity target) {
        // Without an explicit root, lookups start at the window's decor view, which requires the
        // content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaoHuoActivity_ViewBinding(HaoHuoActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws an exception that names the field being
        // bound.
        target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
        target.liebiaoRecycle = Utils.findRequiredViewAsType(source, R.id.liebiao_recycle, "field 'liebiaoRecycle'", RecyclerView.class);
        target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
        target.outLoadinglayout2 = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout2, "field 'outLoadinglayout2'", LoadingLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
        fanRelativeView = view;
        // The debouncing listener drops repeated taps until the current click has been handled, so
        // the screen is finished once.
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
        HaoHuoActivity target = this.target;
        // The first unbind sets target to null, which is how a repeated call is detected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lbTitle = null;
        target.liebiaoRecycle = null;
        target.outRefreshLayout = null;
        target.outLoadinglayout2 = null;

        fanRelativeView.setOnClickListener(null);
        fanRelativeView = null;
    }
}
