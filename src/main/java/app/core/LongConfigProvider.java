/*
 * Supplies a long setting. It reads ConfigKeys.KEYS and fetches the ConfigProvider2 instance,
 * whose getClass call throws if it is null, before unboxing LongConfig.VALUE.
 */
package app.core;

import java.util.List;

public final class LongConfigProvider implements Supplier2 {

    public static final LongConfigProvider INSTANCE = new LongConfigProvider();

    @Override
    public final Object get() {
        // Reading the field initialises ConfigKeys first
        List flags = ConfigKeys.KEYS;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        return ((Long) LongConfig.VALUE.get()).longValue();
    }
}
