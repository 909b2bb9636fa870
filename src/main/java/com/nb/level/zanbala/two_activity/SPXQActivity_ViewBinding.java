/*
 * Connects the views of SPXQActivity's layout to the activity's fields and routes taps on nine of
 * them to the activity. The constructor finds each id under the root view, casts it to the field's
 * declared type and writes it into the activity. Clickable views are also kept in this object's
 * own fields so unbind can later detach their listeners. Every click listener calls the single
 * target.onViewClicked(View), so the activity tells the sources apart by the view it is passed.
 * unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.nb.level.zanbala.two_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.core.widget.RoundImageView;
import com.nb.level.zanbala.R;

public class SPXQActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and unbind uses its
     * null value to detect a second call.
     */
    private SPXQActivity target;

    /**
     * Each of these holds a view that was given a click listener. They are kept only so unbind can
     * remove those listeners, and none of them is null between construction and unbind.
     */
    private View spxqText11View;
    private View fanRelativeImageView;
    private View fanRelativeImage2View;
    private View spxqFahuaoRelativeView;
    private View spxqText38View;
    private View spxqText19View;
    private View spxqText17View;
    private View spxqText18View;
    private View spxqRelative5View;

    @UiThread
    public SPXQActivity_ViewBinding(SPXQActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found. This only works once setContentView has already run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SPXQActivity_ViewBinding(final SPXQActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given type. A layout change that drops or retypes one of these
        // views therefore fails here at bind time, not later. The quoted text only feeds that
        // error message.
        target.productDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.product_details_viewpager, "field 'productDetailsViewpager'", ViewPager.class);
        target.productDetailsText = Utils.findRequiredViewAsType(source, R.id.product_details_text, "field 'productDetailsText'", TextView.class);
        target.productDetailsText2 = Utils.findRequiredViewAsType(source, R.id.product_details_text2, "field 'productDetailsText2'", TextView.class);
        target.spxqText2 = Utils.findRequiredViewAsType(source, R.id.spxq_text2, "field 'spxqText2'", TextView.class);
        target.spxqText4 = Utils.findRequiredViewAsType(source, R.id.spxq_text4, "field 'spxqText4'", TextView.class);
        target.spxqLine2 = Utils.findRequiredViewAsType(source, R.id.spxq_line2, "field 'spxqLine2'", RelativeLayout.class);
        // Scratch variable reused for each clickable view below. Its value is copied into the
        // matching field before it is overwritten.
        View view;
        // spxq_text11 is both a field and a click source, so it is found once, cast separately and
        // then given a listener. The message names both uses.
        view = Utils.findRequiredView(source, R.id.spxq_text11, "field 'spxqText11' and method 'onViewClicked'");
        target.spxqText11 = Utils.castView(view, R.id.spxq_text11, "field 'spxqText11'", TextView.class);
        spxqText11View = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled, and that state is shared across all such listeners. Two quick taps on
        // different views here therefore trigger only one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners forward to this same method with the tapped view. Adding a
                // clickable view here also needs a matching branch in the activity's handler.
                target.onViewClicked(p0);
            }
        });
        target.spxqText5 = Utils.findRequiredViewAsType(source, R.id.spxq_text5, "field 'spxqText5'", TextView.class);
        target.spxqImage = Utils.findRequiredViewAsType(source, R.id.spxq_image, "field 'spxqImage'", ImageView.class);
        target.spxqImage2 = Utils.findRequiredViewAsType(source, R.id.spxq_image2, "field 'spxqImage2'", ImageView.class);
        target.spxqImage3 = Utils.findRequiredViewAsType(source, R.id.spxq_image3, "field 'spxqImage3'", ImageView.class);
        target.spxqImage4 = Utils.findRequiredViewAsType(source, R.id.spxq_image4, "field 'spxqImage4'", ImageView.class);
        target.spxqImage5 = Utils.findRequiredViewAsType(source, R.id.spxq_image5, "field 'spxqImage5'", ImageView.class);
        target.spxqImage6 = Utils.findRequiredViewAsType(source, R.id.spxq_image6, "field 'spxqImage6'", ImageView.class);
        target.spxqText7 = Utils.findRequiredViewAsType(source, R.id.spxq_text7, "field 'spxqText7'", TextView.class);
        target.spxqText8 = Utils.findRequiredViewAsType(source, R.id.spxq_text8, "field 'spxqText8'", TextView.class);
        target.spxqText10 = Utils.findRequiredViewAsType(source, R.id.spxq_text10, "field 'spxqText10'", TextView.class);
        // Field names do not always follow the ids or the widget kinds. spxqText14 is a
        // RecyclerView, imageView20 comes from spxq_text20, and spxqFahuaoText36 to 39 come from
        // spxq_text36, spxq_text37, spxq2_text6 and spxq2_text7. Look a view up by its id when
        // editing the layout.
        target.spxqText14 = Utils.findRequiredViewAsType(source, R.id.spxq_text14, "field 'spxqText14'", RecyclerView.class);
        target.spxqText16 = Utils.findRequiredViewAsType(source, R.id.spxq_text16, "field 'spxqText16'", TextView.class);
        target.imageView20 = Utils.findRequiredViewAsType(source, R.id.spxq_text20, "field 'imageView20'", ImageView.class);
        target.spxqFahuaoText4 = Utils.findRequiredViewAsType(source, R.id.spxq_fahuao_text4, "field 'spxqFahuaoText4'", TextView.class);
        target.spxqFahuaoText8 = Utils.findRequiredViewAsType(source, R.id.spxq_fahuao_text8, "field 'spxqFahuaoText8'", TextView.class);
        target.spxqFahuaoText36 = Utils.findRequiredViewAsType(source, R.id.spxq_text36, "field 'spxqFahuaoText36'", TextView.class);
        target.spxqFahuaoText37 = Utils.findRequiredViewAsType(source, R.id.spxq_text37, "field 'spxqFahuaoText37'", TextView.class);
        target.spxqFahuaoText38 = Utils.findRequiredViewAsType(source, R.id.spxq2_text6, "field 'spxqFahuaoText38'", TextView.class);
        target.spxqText58 = Utils.findRequiredViewAsType(source, R.id.spxq_text58, "field 'spxqText58'", TextView.class);
        target.spxqFahuaoText39 = Utils.findRequiredViewAsType(source, R.id.spxq2_text7, "field 'spxqFahuaoText39'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spxq_recycle, "field 'recyclerView'", RecyclerView.class);
        target.spxqLine = Utils.findRequiredViewAsType(source, R.id.spxq_line, "field 'spxqLine'", LinearLayout.class);
        // The view under banner_lunbo_image must be a RoundImageView or a subclass of it, or the
        // type check throws.
        target.bannerLunboImage = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_image, "field 'bannerLunboImage'", RoundImageView.class);
        target.bannerLunboText = Utils.findRequiredViewAsType(source, R.id.banner_lunbo_text, "field 'bannerLunboText'", TextView.class);
        // From here on the views are needed only as click sources. The activity gets no field for
        // them, and the reference is held here alone.
        view = Utils.findRequiredView(source, R.id.fan_relative_image, "method 'onViewClicked'");
        fanRelativeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fan_relative_image2, "method 'onViewClicked'");
        fanRelativeImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spxq_fahuao_relative, "method 'onViewClicked'");
        spxqFahuaoRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spxq_text38, "method 'onViewClicked'");
        spxqText38View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spxq_text19, "method 'onViewClicked'");
        spxqText19View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spxq_text17, "method 'onViewClicked'");
        spxqText17View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spxq_text18, "method 'onViewClicked'");
        spxqText18View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spxq_relative5, "method 'onViewClicked'");
        spxqRelative5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method can still
        // reach the activity.
        SPXQActivity target = this.target;
        // A second call to unbind stops here with an exception instead of touching fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not use any of these fields. They stay null until a
        // new binding is made.
        target.productDetailsViewpager = null;
        target.productDetailsText = null;
        target.productDetailsText2 = null;
        target.spxqText2 = null;
        target.spxqText4 = null;
        target.spxqLine2 = null;
        target.spxqText11 = null;
        target.spxqText5 = null;
        target.spxqImage = null;
        target.spxqImage2 = null;
        target.spxqImage3 = null;
        target.spxqImage4 = null;
        target.spxqImage5 = null;
        target.spxqImage6 = null;
        target.spxqText7 = null;
        target.spxqText8 = null;
        target.spxqText10 = null;
        target.spxqText14 = null;
        target.spxqText16 = null;
        target.imageView20 = null;
        target.spxqFahuaoText4 = null;
        target.spxqFahuaoText8 = null;
        target.spxqFahuaoText36 = null;
        target.spxqFahuaoText37 = null;
        target.spxqFahuaoText38 = null;
        target.spxqText58 = null;
        target.spxqFahuaoText39 = null;
        target.recyclerView = null;
        target.spxqLine = null;
        target.bannerLunboImage = null;
        target.bannerLunboText = null;

        // Removing each listener drops the anonymous listener that captured the activity, so these
        // views no longer keep it reachable through their click handlers. Every view stored in the
        // constructor must be cleared here.
        spxqText11View.setOnClickListener(null);
        spxqText11View = null;
        fanRelativeImageView.setOnClickListener(null);
        fanRelativeImageView = null;
        fanRelativeImage2View.setOnClickListener(null);
        fanRelativeImage2View = null;
        spxqFahuaoRelativeView.setOnClickListener(null);
        spxqFahuaoRelativeView = null;
        spxqText38View.setOnClickListener(null);
        spxqText38View = null;
        spxqText19View.setOnClickListener(null);
        spxqText19View = null;
        spxqText17View.setOnClickListener(null);
        spxqText17View = null;
        spxqText18View.setOnClickListener(null);
        spxqText18View = null;
        spxqRelative5View.setOnClickListener(null);
        spxqRelative5View = null;
    }
}
