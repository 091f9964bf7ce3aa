/*
 * Singleton supplier whose get reads the current value of ComponentModule.booleanFlag on every
 * call instead of caching it.
 */
package app.core;

import java.util.List;

public final class BooleanFlagSupplier2 implements Supplier2 {
    public static final BooleanFlagSupplier2 INSTANCE = new BooleanFlagSupplier2();

    @Override
    public final Object get() {
        final List list = ConfigKeys.KEYS;
        ((ComponentModule) ComponentHolder.INSTANCE.get()).getClass();
        return ((Boolean) ComponentModule.booleanFlag.getValue()).booleanValue();
    }
}
