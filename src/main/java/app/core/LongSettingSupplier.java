/*
 * Singleton supplier that returns the current long setting, boxed as a Long.
 */
package app.core;

import java.util.List;

public final class LongSettingSupplier implements Supplier2 {
    public static final LongSettingSupplier INSTANCE = new LongSettingSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.keys;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        // The getClass call above throws NullPointerException when the provider yields null.
        return ((Long) LongConfig.longSetting.read()).longValue();
    }
}
