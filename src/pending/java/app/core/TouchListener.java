package app.core;

import android.view.MotionEvent;

/**
 * Told of every touch event that an activity dispatches.
 */
public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}
