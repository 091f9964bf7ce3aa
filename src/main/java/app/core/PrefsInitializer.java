package app.core;

import android.content.Context;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

/** Opens a preference file on first use; kind 5 is the playback watchdog's records. */
public final class PrefsInitializer implements NoArgFunction {
    public final int kind;

    public PrefsInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                return LarkPlayerApplication.instance.getSharedPreferences("playback_watch_dog", Context.MODE_PRIVATE);
            default:
                throw new IllegalStateException("Unknown preference kind " + this.kind);
        }
    }
}
