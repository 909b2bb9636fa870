/*
 * Hands a MotionEvent to a capture component, which answers with a boolean result.
 */
package com.nb.level.zanbala.util;

import android.view.MotionEvent;

public interface CaptureTouchEvent {
    boolean onTouchEvent(MotionEvent event);
}
