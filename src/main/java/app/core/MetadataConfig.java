/*
 * Builds a boolean flag at class load from a settings factory over the config uri. The flag is off
 * unless the settings say otherwise.
 */
package app.core;

import android.net.Uri;

/**
 * Boolean measurement setting read through LazyMetadataProvider.
 */
public final class MetadataConfig implements PluginMarker {
    public static final FlagValue CONFIG;

    static {
        Uri uri = ConfigUri.getUri();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        CONFIG = factory.createBoolean("measurement.config.debug_flag", false);
    }
}
