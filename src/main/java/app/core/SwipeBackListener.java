package app.core;

import android.view.MotionEvent;

/**
 * Told of the touch events that a swipe-back layout dispatches.
 */
public interface SwipeBackListener {
    default void onDispatchTouchEvent(MotionEvent event) {
    }
}
