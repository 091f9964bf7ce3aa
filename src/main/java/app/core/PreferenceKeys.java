package app.core;

/**
 * The three keys of one sampled value in the measurement preferences: when sampling started, how
 * many values were offered and the value kept.
 */
public final class PreferenceKeys {
    public final Object config;
    public final Object timestampKey;
    public final Object countKey;
    public final Object valueKey;

    public PreferenceKeys(PersistentConfig config, String prefix) {
        this.config = config;
        this.timestampKey = prefix.concat(":start");
        this.countKey = prefix.concat(":count");
        this.valueKey = prefix.concat(":value");
    }

    public final void resetTimestamp() {
        PersistentConfig persistentConfig = (PersistentConfig) config;
        persistentConfig.checkOnWorkerThread();
        long now = persistentConfig.owner.clock.currentTimeMillis();
        persistentConfig.getPrefs().edit()
                .remove((String) countKey)
                .remove((String) valueKey)
                .putLong((String) timestampKey, now)
                .apply();
    }
}
