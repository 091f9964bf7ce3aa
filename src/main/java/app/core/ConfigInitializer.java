package app.core;

import android.content.Context;

/**
 * Registered with ListenerRegistry; on each run it copies the provider settings that the app
 * stored under "provider_config" into the config, which keeps its values for any key not stored.
 */
public final class ConfigInitializer implements Action {
    public final ProviderModeConfig config;
    public final Context context;

    public ConfigInitializer(ProviderModeConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public final void run() {
        android.content.SharedPreferences prefs = this.context.getSharedPreferences("provider_config", Context.MODE_PRIVATE);
        this.config.enabled = prefs.getBoolean("enabled", this.config.enabled);
        this.config.mode = prefs.getString("mode", this.config.mode);
    }
}
