// Stand-in for the zoomable image view com.itheima.library.PhotoView, which no registry serves:
// an ImageView that, once enable() is called, can be pinch-zoomed (1x to 3x, about the pinch
// centre); back at 1x it is an ordinary ImageView again, clicks included.
package com.itheima.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private boolean zoomEnabled;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(),
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            float scale = getScaleX() * detector.getScaleFactor();
                            scale = Math.max(1f, Math.min(MAX_SCALE, scale));
                            setPivotX(detector.getFocusX());
                            setPivotY(detector.getFocusY());
                            setScaleX(scale);
                            setScaleY(scale);
                            return true;
                        }
                    });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
