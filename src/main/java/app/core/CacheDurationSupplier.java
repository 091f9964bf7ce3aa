/*
 * Supplier that reads the current long flag value from LongConfig, after fetching the
 * ConfigProvider2 instance and requiring it to be non-null.
 */
package app.core;

import java.util.List;

public final class CacheDurationSupplier implements Supplier2 {
    public static final CacheDurationSupplier INSTANCE = new CacheDurationSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.ALL;
        LongConfig remoteConfig = (LongConfig) ConfigProvider2.INSTANCE.get();
        // getClass on a null config throws NullPointerException, so this line doubles as a
        // non-null check before the flag is read.
        remoteConfig.getClass();
        return ((Long) LongConfig.longFlag.get()).longValue();
    }
}
