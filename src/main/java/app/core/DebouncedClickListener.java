/*
 * A click listener that runs its action at most once per interval, measured in wall-clock
 * milliseconds, with a default interval of 1000 ms.
 */
package app.core;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final OneArgFunction action;
    public final long intervalMillis;
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, OneArgFunction action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    public DebouncedClickListener(OneArgFunction action) {
        this(1000L, action);
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime changes only when a click is accepted, so ignored clicks do not extend the
        // window. With a 1000 ms interval, clicks at 5000, 5600 and 6000 run, are skipped and run,
        // in that order. The first click always runs because lastClickTime starts at 0.
        if (currentTimeMillis - lastClickTime >= intervalMillis) {
            lastClickTime = currentTimeMillis;
            action.invoke(v);
        }
    }
}
