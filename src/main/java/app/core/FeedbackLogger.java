package app.core;

import android.content.Context;

/**
 * Helpers around the guide preferences: which guides and prompts were shown, and how often.
 */
public final class FeedbackLogger {
    private FeedbackLogger() {
    }

    /** The "guide_preference" store, readable and writable. */
    public static PrefsEditor getPrefsEditor() {
        Context context = AppGlobals.getAppContext();
        return ((AppComponent) context.getSystemService("DaggerService")).preferenceProvider()
                .get("guide_preference");
    }

    /** Counts a real play (a music item that started) in the guide preferences. */
    public static void logRealPlay() {
        PrefsEditor prefs = getPrefsEditor();
        prefs.putInt("real_play_count", prefs.getInt("real_play_count", 0) + 1).apply();
    }
}
