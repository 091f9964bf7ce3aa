/*
 * Touch listener that consumes every touch event by returning true, so the view's own touch
 * handling never receives it.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
