/*
 * Listens for check changes on developer-tool switches, and kind picks the effect. Kind 0 saves
 * the checked state to the debug_show_audio_playlist preference; any other kind ignores the
 * checked value and resets PlaybackModeState.initialized.
 */
package app.core;

import android.widget.CompoundButton;

import com.tordevio.larkplayer.module.other.devtool.DragonActivity;

public final class DevToolCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public DevToolCheckListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                int i = DragonActivity.STABLE;
                PrefsEditor qoVar = (PrefsEditor) AppPrefs.getPrefs();
                qoVar.getClass();
                qoVar.putBoolean("debug_show_audio_playlist", z);
                qoVar.apply();
                break;
            default:
                int i2 = DragonActivity.STABLE;
                // The checked value is not read on this path, so the flag is cleared whether the
                // switch is turned on or off.
                PlaybackModeState.initialized = false;
                break;
        }
    }
}
