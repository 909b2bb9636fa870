/*
 * Connects ShangXingActivity's title, list, refresh layout and loading layout to its fields. Taps
 * on fan_relative are routed to onViewClicked(), which takes no arguments. unbind clears those
 * fields and the listener, and may run only once.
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

public class ShangXingActivity_ViewBinding implements Unbinder {
    private ShangXingActivity target;

    private View fanRelativeView;

    @UiThread
    public ShangXingActivity_ViewBinding(ShangXingActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShangXingActivity_ViewBinding(final ShangXingActivity target, View source) {
        this.target = target;

        target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
        target.liebiaoRecycle = Utils.findRequiredViewAsType(source, R.id.liebiao_recycle, "field 'liebiaoRecycle'", RecyclerView.class);
        target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
        target.outLoadinglayout2 = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout2, "field 'outLoadinglayout2'", LoadingLayout.class);
        View view;
        // fan_relative is held only here as a click source; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
        fanRelativeView = view;
        // The debounced listener ignores a tap that arrives before the previous debounced click
        // has been handled.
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
        ShangXingActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lbTitle = null;
        target.liebiaoRecycle = null;
        target.outRefreshLayout = null;
        target.outLoadinglayout2 = null;

        // Detaching the listener drops the activity reference that the view's listener captured.
        fanRelativeView.setOnClickListener(null);
        fanRelativeView = null;
    }
}
