package app.core;

import android.view.MotionEvent;

/**
 * Sees every touch that reaches the activity, before its views do.
 */
public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}
