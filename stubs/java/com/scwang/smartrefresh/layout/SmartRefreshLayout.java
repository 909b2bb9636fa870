// Stand-in for the SmartRefreshLayout 1.x API, which no registry serves: a container holding one
// content view. Pulling down while the content under the finger can't scroll up calls the refresh
// listener, pulling up while it can't scroll down calls the load-more listener; autoRefresh()
// calls the refresh listener at once. While pulled, the content follows the finger at half the
// distance and snaps back on release. The finish* calls end the refresh or load-more state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private float downX;
    private float downY;
    private int pull = PULL_NONE;
    private float pullDistance;

    private final Runnable endRefresh = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
        }
    };

    private final Runnable endLoadMore = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    /**
     * This stub has only the constructor that takes a Context and an AttributeSet, so the layout
     * can be inflated from XML but not built with new SmartRefreshLayout(context), which the
     * library also allows.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.removeCallbacks(endRefresh);
        if (delayed > 0) {
            handler.postDelayed(endRefresh, delayed);
        } else {
            refreshing = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.removeCallbacks(endLoadMore);
        if (delayed > 0) {
            handler.postDelayed(endLoadMore, delayed);
        } else {
            loading = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        handler.removeCallbacks(endLoadMore);
        loading = false;
        noMoreData = true;
        return this;
    }

    private void startRefresh() {
        handler.removeCallbacks(endRefresh);
        refreshing = true;
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            refreshing = false;
        }
    }

    private void startLoadMore() {
        handler.removeCallbacks(endLoadMore);
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE) {
                    pull = startPull(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pull = PULL_NONE;
                break;
        }
        return pull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == PULL_NONE) {
                    pull = startPull(dy);
                }
                if (pull == PULL_DOWN) {
                    pullDistance = Math.max(0, dy);
                    moveContent(pullDistance / 2);
                } else if (pull == PULL_UP) {
                    pullDistance = Math.max(0, -dy);
                    moveContent(-pullDistance / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                release(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                release(false);
                break;
        }
        return true;
    }

    private int startPull(float dy) {
        if (Math.abs(dy) <= touchSlop || refreshing || loading) {
            return PULL_NONE;
        }
        if (dy > 0 && refreshListener != null && !canScroll(this, downX, downY, -1)) {
            return PULL_DOWN;
        }
        if (dy < 0 && loadMoreListener != null && !noMoreData && !canScroll(this, downX, downY, 1)) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    private void release(boolean trigger) {
        int released = pull;
        boolean far = pullDistance >= triggerDistance;
        pull = PULL_NONE;
        pullDistance = 0;
        moveContent(0);
        if (!trigger || !far) {
            return;
        }
        if (released == PULL_DOWN) {
            startRefresh();
        } else if (released == PULL_UP) {
            startLoadMore();
        }
    }

    /**
     * The library brings a header or footer view into sight while the user pulls; this stub adds
     * neither and only shifts its children by setting their translationY, so nothing but the
     * content shows the pull.
     */
    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    // Whether the view at (x, y), in the coordinates of view, or one of its descendants under
    // that point can still scroll in the direction (-1 up, 1 down).
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
