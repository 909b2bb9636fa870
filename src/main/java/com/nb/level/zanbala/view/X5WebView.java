package com.nb.level.zanbala.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the banner screen's activity pages. It stood on Tencent's X5 browser engine,
 * a renderer that is not rebuilt here, so it is the platform WebView.
 */
public class X5WebView extends WebView {
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
