package app.core;

import android.content.Context;

/** The speed that songs play at: the one stored under "song_play_speed", 1.0 when none is. */
public final class SpeedPrefs {
    public static float getDefaultSpeed() {
        Context context = AppGlobals.getAppContext();
        PrefsEditor prefs = ((AppComponent) context.getApplicationContext().getSystemService("DaggerService")).preferenceProvider()
                .get(context.getPackageName() + "_preferences");
        return prefs.sharedPreferences.getFloat("song_play_speed", 1.0f);
    }
}
