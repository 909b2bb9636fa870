/*
 * Connects DingdanActivity's fields to views from a source view. The constructor looks up four
 * required views and assigns them to the activity's fields. It gives the two title views debounced
 * click listeners that forward to onViewClicked, and keeps those views so unbind can remove the
 * listeners. unbind nulls the fields and listeners and may run only once.
 */
package com.nb.level.zanbala.five_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;

public class DingdanActivity_ViewBinding implements Unbinder {
    private DingdanActivity target;

    private View view2131230924;
    private View view2131230925;

    @UiThread
    public DingdanActivity_ViewBinding(DingdanActivity target) {
        // Uses the window's decor view as the source, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DingdanActivity_ViewBinding(final DingdanActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife reports if the view is missing or has the
        // wrong type.
        target.dingdanViewpager = Utils.findRequiredViewAsType(source, R.id.dingdan_viewpager, "field 'dingdanViewpager'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.dd_lb_title, "field 'ddLbTitle' and method 'onViewClicked'");
        target.ddLbTitle = Utils.castView(view, R.id.dd_lb_title, "field 'ddLbTitle'", TextView.class);
        // Kept so unbind can detach this listener later.
        view2131230924 = view;
        // Debounced listener, so near-simultaneous clicks do not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dd_lb_title2, "field 'ddLbTitle2' and method 'onViewClicked'");
        target.ddLbTitle2 = Utils.castView(view, R.id.dd_lb_title2, "field 'ddLbTitle2'", TextView.class);
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.fanRelative = Utils.findRequiredViewAsType(source, R.id.fan_relative, "field 'fanRelative'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DingdanActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.dingdanViewpager = null;
        target.ddLbTitle = null;
        target.ddLbTitle2 = null;
        target.fanRelative = null;

        view2131230924.setOnClickListener(null);
        view2131230924 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
    }
}
