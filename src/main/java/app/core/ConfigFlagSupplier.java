package app.core;

import java.util.List;

public final class ConfigFlagSupplier implements Supplier2 {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.keys;
        ((ComponentModule) ComponentHolder.INSTANCE.get()).getClass();
        return ((Boolean) ComponentModule.featureFlag.getValue()).booleanValue();
    }
}
