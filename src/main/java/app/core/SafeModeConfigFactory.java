/*
 * Three shared instances of a no-argument function: on each invoke, kind 0 returns a new
 * SafeModeManager, kind 1 builds a safe-mode config from the "safe_mode_firebase_config" feature
 * flag, and any other kind returns a new SafeModeTracker.
 */
package app.core;

import com.tordevio.larkplayer.safemode.data.SafeModeFirebaseConfig;
import kotlin.jvm.internal.Lambda;

public final class SafeModeConfigFactory extends Lambda implements NoArgFunction {
    public static final SafeModeConfigFactory primaryFactory = new SafeModeConfigFactory(0);
    public static final SafeModeConfigFactory safeModeConfigFactory = new SafeModeConfigFactory(1);
    public static final SafeModeConfigFactory fallbackFactory = new SafeModeConfigFactory(2);
    public final int kind;

    public SafeModeConfigFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new SafeModeManager();
            }

            case 1: {
                SafeModeFirebaseConfig.Companion.getClass();
                String json = FeatureFlags2.instance.getString("safe_mode_firebase_config");

                // Inside the flag value, "|" becomes a double quote and "~" a single quote before
                // parsing, while an empty value passes through unchanged.
                SafeModeFirebaseConfig config = (SafeModeFirebaseConfig) LazyFactory2.parse(
                        json.length() == 0
                                ? ""
                                : json.replace("|", "\"").replace("~", "'"),
                        SafeModeFirebaseConfig.class,
                        false
                );

                // If parsing yields null, for example from an empty flag value, a built-in default
                // config takes its place, so this kind never returns null.
                return config == null
                        ? new SafeModeFirebaseConfig(5, 3, 10000L, true, Long.valueOf(4000L))
                        : config;
            }

            default: {
                return new SafeModeTracker();
            }
        }
    }
}
