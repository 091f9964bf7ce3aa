/*
 * Supplies a Boolean read from MetadataConfig.CONFIG on each get call, after fetching the config
 * object from LazyMetadataProvider.
 */
package app.core;

import java.util.List;

public final class DebugFlagProvider implements Supplier2 {
    public static final DebugFlagProvider INSTANCE = new DebugFlagProvider();

    @Override // app.core.Supplier2
    public final Object get() {
        List list = ConfigKeys.KEYS;
        MetadataConfig config = (MetadataConfig) ((PluginMarker) LazyMetadataProvider.INSTANCE.provider.get());
        // getClass throws a NullPointerException if the provider gave null.
        config.getClass();
        return Boolean.valueOf(((Boolean) MetadataConfig.CONFIG.getValue()).booleanValue());
    }
}
