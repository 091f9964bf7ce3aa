/*
 * Switch listener whose checkType chooses what a toggle does. Type 0 saves the checked state in
 * the app prefs under the key held in target. Any other type saves it in the default shared
 * preferences under key_switch_host_staging, using target as the Context. Both paths then restart
 * the app.
 */
package app.core;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.tordevio.larkplayer.module.other.devtool.DragonActivity;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public SwitchCheckListener(Object obj, int i) {
        this.checkType = i;
        this.target = obj;
    }

    public final int checkType;
    @Override

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        switch (this.checkType) {
            case 0:
                PrefsEditor searchHistoryPrefs = (PrefsEditor) AppPrefs.getPrefs();
                searchHistoryPrefs.putBoolean((String) this.target, z);
                searchHistoryPrefs.apply();
                DragonActivity.restartApp(compoundButton.getContext());
                break;
            default:
                PreferenceManager.getDefaultSharedPreferences((Context) this.target).edit().putBoolean("key_switch_host_staging", z).apply();
                DragonActivity.restartApp(compoundButton.getContext());
                break;
        }
    }

    /**
     * Must be a String key when checkType is 0 and a Context otherwise, or the cast in
     * onCheckedChanged throws.
     */
    public final Object target;
}
