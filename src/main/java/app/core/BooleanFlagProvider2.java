/*
 * Supplies a boolean flag read through CachedSupplier's delegate as a ValueSource.
 */
package app.core;

import java.util.List;

public final class BooleanFlagProvider2 implements Supplier2 {

    public static final BooleanFlagProvider2 INSTANCE = new BooleanFlagProvider2();

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        ((ValueSource) (ConfigValue) CachedSupplier.INSTANCE.delegate.get()).getClass();
        return ((Boolean) ValueSource.flag.getValue()).booleanValue();
    }
}
