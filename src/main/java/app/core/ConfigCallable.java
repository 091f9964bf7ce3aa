package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Remote config work run on the config reader's executor. Kind 0 stores the fetch settings in the
 * reader's metadata, where the next fetch reads its minimum interval.
 */
public final class ConfigCallable implements Callable {
    public final int kind;
    public final ConfigReader reader;
    public final SettingsBuilder settings;

    public ConfigCallable(int kind, ConfigReader reader, SettingsBuilder settings) {
        this.kind = kind;
        this.reader = reader;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SharedPreferences prefs = this.reader.metadata.preferences;
                synchronized (prefs) {
                    prefs.edit()
                            .putLong("fetch_timeout_in_seconds", this.settings.fetchTimeoutInSeconds)
                            .putLong("minimum_fetch_interval_in_seconds", this.settings.minimumFetchIntervalInSeconds)
                            .commit();
                }
                return null;
            }
            default:
                return null;
        }
    }
}
