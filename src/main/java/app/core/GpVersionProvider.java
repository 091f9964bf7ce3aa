package app.core;

import com.tordevio.larkplayer.config.GpVersionConfig;

/**
 * Reads the Google Play version config; without a config the installed version is the latest,
 * so no update is offered.
 */
public final class GpVersionProvider {
    private GpVersionProvider() {
    }

    public static GpVersionConfig getConfig() {
        GpVersionConfig config = (GpVersionConfig) LazyFactory2.getConfig(GpVersionConfig.class, "gp_version_config");
        if (config == null) {
            config = new GpVersionConfig(false, GpVersionConfig.VERSION_CODE_DEFAULT_VALUE, null);
        }
        return config;
    }
}
