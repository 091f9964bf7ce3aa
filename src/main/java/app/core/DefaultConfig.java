package app.core;

import android.content.Context;

/**
 * Opens the app's "active_config" preferences, where the active config and its cache are kept.
 */
public final class DefaultConfig implements NoArgFunction {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    @Override
    public final Object invoke() {
        return AppGlobals.getAppContext().getSharedPreferences("active_config", Context.MODE_PRIVATE);
    }
}
