/*
 * Reads and writes a SeekBarPreference's package-private fields and calls its value sync directly,
 * which compiles only because this class shares its package. No reflection is used, so a renamed
 * member fails at compile time instead of at run time.
 */
package androidx.preference;

import android.widget.SeekBar;

/**
 * Reaches the drag state, bounds and value sync of a SeekBarPreference, which the library keeps
 * package-private.
 */
public final class SeekBarPreferenceAccess {
    private SeekBarPreferenceAccess() {
    }

    public static boolean isTrackingTouch(SeekBarPreference preference) {
        return preference.mTrackingTouch;
    }

    public static void setTrackingTouch(SeekBarPreference preference, boolean tracking) {
        // Writes the flag only; no other preference state is updated here.
        preference.mTrackingTouch = tracking;
    }

    public static int getMin(SeekBarPreference preference) {
        return preference.mMin;
    }

    public static int getSeekBarValue(SeekBarPreference preference) {
        return preference.mSeekBarValue;
    }

    public static void syncValueInternal(SeekBarPreference preference, SeekBar seekBar) {
        // The SeekBar passed in is the one whose value the preference syncs from.
        preference.syncValueInternal(seekBar);
    }
}
