package app.core;

import android.app.Activity;

/**
 * API 30 calls, kept apart so that older levels never load them.
 */
public final class TranslucentHelper {
    private TranslucentHelper() {
    }

    public static void setTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }
}
