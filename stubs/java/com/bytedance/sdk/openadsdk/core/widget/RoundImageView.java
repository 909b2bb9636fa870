// Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.core.widget.RoundImageView, which no
// registry serves: the app only shows pictures in it (setImageResource, Glide), so it is a plain
// ImageView with the constructors that code and layouts use.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
