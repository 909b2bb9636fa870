package com.nb.level.zanbala.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the content children declared in XML and shows one state at a time: loading (a spinner,
 * the state it starts in), empty (the text "暂无数据"; a tap on it calls the retry listener) or the
 * content.
 */
public class LoadingLayout extends FrameLayout {
    private static final int STATE_LOADING = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_CONTENT = 2;

    private TextView emptyView;
    private ProgressBar loadingView;
    private OnClickListener retryListener;
    private int state = STATE_LOADING;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(state);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children are added after the constructor; hide them until the content is shown.
        show(state);
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showContent() {
        show(STATE_CONTENT);
    }

    /**
     * Called when the empty text is tapped.
     */
    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    private void show(int newState) {
        state = newState;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == emptyView) {
                visible = state == STATE_EMPTY;
            } else if (child == loadingView) {
                visible = state == STATE_LOADING;
            } else {
                visible = state == STATE_CONTENT;
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
