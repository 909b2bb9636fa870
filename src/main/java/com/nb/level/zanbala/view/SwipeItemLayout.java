package com.nb.level.zanbala.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with a menu behind it. The first child is the row's content and fills the width;
 * the other children are the menu (for example a delete button), laid out to the right of the
 * content and as tall as it. A left swipe reveals the menu. The swipes are driven by
 * OnSwipeItemTouchListener on the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {
    private boolean swipeEnable = true;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * false closes the menu and ignores swipes until it is set back to true.
     */
    public void setSwipEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int menuHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int menuWidth = menu.getLayoutParams().width;
            int menuWidthSpec = menuWidth >= 0
                    ? MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = i == 0 ? contentWidth : child.getMeasuredWidth();
            child.layout(left, top, left + width, top + child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        close();
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void setOffset(int offset) {
        scrollTo(Math.max(0, Math.min(offset, menuWidth())), 0);
    }

    private boolean isOpen() {
        return getScrollX() > 0;
    }

    private void open() {
        setOffset(menuWidth());
    }

    private void close() {
        scrollTo(0, 0);
    }

    /**
     * 列表行滑动: add to the RecyclerView whose rows hold a SwipeItemLayout. A horizontal drag on a
     * row moves that row's menu; on release the menu opens when more than half of it shows. A touch
     * anywhere but on the open menu closes the open row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout openLayout;
        private SwipeItemLayout target;
        private float downX;
        private float downY;
        private int startOffset;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    target = findSwipeLayout(rv.findChildViewUnder(e.getX(), e.getY()));
                    if (openLayout != null && openLayout.isOpen()
                            && (openLayout != target || !onMenu(rv, openLayout, e.getX()))) {
                        // Consume the whole gesture: it only closes the open row.
                        openLayout.close();
                        openLayout = null;
                        target = null;
                        return true;
                    }
                    startOffset = target == null ? 0 : target.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (target == null || !target.swipeEnable || dragging
                            || rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        return dragging;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    target.setOffset(startOffset - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (target.getScrollX() > target.menuWidth() / 2) {
                        target.open();
                        openLayout = target;
                    } else {
                        target.close();
                    }
                    dragging = false;
                    target = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static SwipeItemLayout findSwipeLayout(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeLayout(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        // Whether x (in the RecyclerView) falls on the part of the layout where its menu shows.
        private static boolean onMenu(RecyclerView rv, SwipeItemLayout layout, float x) {
            int[] rvLocation = new int[2];
            int[] location = new int[2];
            rv.getLocationInWindow(rvLocation);
            layout.getLocationInWindow(location);
            float right = location[0] - rvLocation[0] + layout.getWidth();
            return x >= right - layout.getScrollX();
        }
    }
}
