/*
 * Supplier that forces the shared measurement-flags delegate to load, then reads one boolean flag
 * and returns it boxed.
 */
package app.core;

import java.util.List;

public final class BooleanFlagSupplier implements Supplier2 {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.keys;
        MeasurementFlags2Holder.INSTANCE.delegate.get();
        return ((Boolean) MeasurementFlags2.workerThreadFixFlag.read()).booleanValue();
    }
}
