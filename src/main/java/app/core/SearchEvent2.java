package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch that went down on a search screen, with the view that had focus at the time.
 */
public final class SearchEvent2 {
    public final View focusView;
    public final MotionEvent motionEvent;

    public SearchEvent2(View focusView, MotionEvent motionEvent) {
        this.focusView = focusView;
        this.motionEvent = motionEvent;
    }
}
