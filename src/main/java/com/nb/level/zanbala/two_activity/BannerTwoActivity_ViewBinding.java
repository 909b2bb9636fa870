/*
 * Connects BannerTwoActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's matching field, and puts a click listener on fan_relative that calls
 * onViewClicked. unbind reverses this by nulling the fields and removing the listener, and it can
 * run only once per binding.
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

public class BannerTwoActivity_ViewBinding implements Unbinder {
    private BannerTwoActivity target;

    private View fanRelativeView;

    @UiThread
    public BannerTwoActivity_ViewBinding(BannerTwoActivity target) {
        // With no explicit root, views are searched from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerTwoActivity_ViewBinding(BannerTwoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
        target.liebiaoRecycle = Utils.findRequiredViewAsType(source, R.id.liebiao_recycle, "field 'liebiaoRecycle'", RecyclerView.class);
        target.outRefreshLayout = Utils.findRequiredViewAsType(source, R.id.out_refreshLayout, "field 'outRefreshLayout'", SmartRefreshLayout.class);
        target.outLoadinglayout2 = Utils.findRequiredViewAsType(source, R.id.out_loadinglayout2, "field 'outLoadinglayout2'", LoadingLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fan_relative, "method 'onViewClicked'");
        fanRelativeView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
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
        BannerTwoActivity target = this.target;
        // target is nulled on the first unbind, so a second call reaches this check and throws.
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
