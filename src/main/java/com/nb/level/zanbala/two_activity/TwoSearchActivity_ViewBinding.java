/*
 * Connects TwoSearchActivity's @BindView fields and its onViewClicked handler to views found under
 * one root, which the one-argument constructor takes from the window's decor view. Every lookup is
 * required, so a layout missing one of these ids fails during binding instead of leaving a null
 * field. Both click targets use debouncing listeners that call onViewClicked, and unbind reverses
 * all of it.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;

public class TwoSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TwoSearchActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View view2131231633;
    private View view2131231266;

    @UiThread
    public TwoSearchActivity_ViewBinding(TwoSearchActivity target) {
        // Uses the decor view so the lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoSearchActivity_ViewBinding(final TwoSearchActivity target, View source) {
        this.target = target;

        target.fgClassOutLoadinglayout2 = Utils.findRequiredViewAsType(source, R.id.fg_class_out_loadinglayout2, "field 'fgClassOutLoadinglayout2'", LoadingLayout.class);
        target.jdSearch=Utils.findRequiredViewAsType(source, R.id.one_search_editText, "field 'jdSearch'", EditText.class);
        target.dingdanFragment = Utils.findRequiredViewAsType(source, R.id.search_content_recycle, "field 'dingdanFragment'", RecyclerView.class);
        target.serchRecycle = Utils.findRequiredViewAsType(source, R.id.serch_recycle, "field 'serchRecycle'", RecyclerView.class);
        target.serchRecycle2 = Utils.findRequiredViewAsType(source, R.id.serch_recycle2, "field 'serchRecycle2'", RecyclerView.class);
        target.oneSearchBeijing = Utils.findRequiredViewAsType(source, R.id.one_search_beijing,"field 'oneSearchBeijing'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.search_relative, "method 'onViewClicked'");
        view2131231633 = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first has been handled, so rapid taps do not start duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_search2, "method 'onViewClicked'");
        view2131231266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoSearchActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgClassOutLoadinglayout2 = null;
        target.jdSearch=null;
        target.dingdanFragment = null;
        target.serchRecycle = null;
        target.serchRecycle2 = null;
        target.oneSearchBeijing = null;
        // Removing the listeners frees the views from references back to the activity.
        view2131231633.setOnClickListener(null);
        view2131231633 = null;
        view2131231266.setOnClickListener(null);
        view2131231266 = null;
    }
}
