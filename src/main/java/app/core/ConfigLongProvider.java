package app.core;

import java.util.List;

/**
 * Reads LongConfig.flag again on each get, so a change to the config shows up on the next call.
 */
public final class ConfigLongProvider implements Supplier2 {
    public static final ConfigLongProvider INSTANCE = new ConfigLongProvider();

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        return Long.valueOf(((Long) LongConfig.flag.getValue()).longValue());
    }
}
