package app.core;

import android.content.Context;

/** Checks around the intents that reach the playback service. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** The app is alive while one of its activities is still on the stack. */
    public static boolean isAppAlive(Context context) {
        return ActivityHelper.hasTopActivity();
    }
}
