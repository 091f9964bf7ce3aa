package app.core;

import android.database.ContentObserver;

/**
 * Watches the GServices settings; changed turns true once any of them changes, so values read
 * earlier are known to be stale.
 */
public final class SettingsObserver extends ContentObserver {
    public volatile boolean changed;

    public SettingsObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.changed = true;
    }
}
