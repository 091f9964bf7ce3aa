/*
 * Supplier that makes the shared provider load, then reads the process flag and returns it as a
 * boxed boolean.
 */
package app.core;

import java.util.List;

public final class ProcessFlagSupplier implements Supplier2 {
    public static final ProcessFlagSupplier INSTANCE = new ProcessFlagSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.keys;
        DelegatingProvider.instance.get();
        return ((Boolean) AppInstanceSource.processFlag.read()).booleanValue();
    }
}
