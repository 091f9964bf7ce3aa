/*
 * Declares a lookup of a Preference from a character sequence.
 */
package app.core;

import androidx.preference.Preference;

public interface PreferenceFinder {
    Preference findPreference(CharSequence charSequence);
}
