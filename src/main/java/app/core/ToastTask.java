package app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports a play-count milestone (such as "play_music_times_10") as an analytics event of that
 * name, on the thread that runs it.
 */
public final class ToastTask implements Runnable {
    public final String message;
    public final int kind;

    public ToastTask(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        FirebaseAnalytics.getInstance(AppGlobals.getAppContext()).logEvent(message, null);
    }
}
