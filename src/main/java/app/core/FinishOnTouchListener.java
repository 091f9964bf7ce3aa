package app.core;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the activity when a touch on the view ends; kind tells the screens apart.
 */
public final class FinishOnTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Activity activity;

    public FinishOnTouchListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.finish();
        }
        return true;
    }
}
