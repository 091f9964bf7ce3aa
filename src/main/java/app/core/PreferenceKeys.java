package app.core;

/**
 * The three keys of one sampled value in the measurement preferences: when sampling started, how
 * many values were offered and the value kept.
 */
public final class PreferenceKeys {
    public final PersistentConfig config;
    public final String timestampKey;
    public final String countKey;
    public final String valueKey;

    public PreferenceKeys(PersistentConfig config, String prefix) {
        this.config = config;
        this.timestampKey = prefix.concat(":start");
        this.countKey = prefix.concat(":count");
        this.valueKey = prefix.concat(":value");
    }

    public final void resetTimestamp() {
        PersistentConfig persistentConfig = config;
        persistentConfig.checkOnWorkerThread();
        long now = persistentConfig.owner.clock.currentTimeMillis();
        persistentConfig.getPrefs().edit()
                .remove(countKey)
                .remove(valueKey)
                .putLong(timestampKey, now)
                .apply();
    }
}
