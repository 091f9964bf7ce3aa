package app.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote feature switches and values, read by key from remote config.
 */
public final class FeatureFlags2 {
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public static final FeatureFlags2 instance = INSTANCE;

    private FeatureFlags2() {
    }

    public final boolean isEnabled(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public final String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public final long getLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
