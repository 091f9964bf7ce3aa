/*
 * Callback through which a selected Preference is passed on; the boolean result is the
 * implementer's answer.
 */
package app.core;

import androidx.preference.Preference;

// 回调接口
public interface PreferenceListener {
    boolean onPreferenceSelected(Preference preference);
}
