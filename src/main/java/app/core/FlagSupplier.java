/*
 * Supplier that reads the current boolean flag from MeasurementFlags4, after fetching the
 * DefaultScheduler instance and requiring it to be non-null.
 */
package app.core;

import java.util.List;

public final class FlagSupplier implements Supplier2 {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.ALL;
        MeasurementFlags4 flagParser = (MeasurementFlags4) DefaultScheduler.INSTANCE.get();
        // getClass on a null instance throws NullPointerException, which makes this a non-null
        // check before the flag is read.
        flagParser.getClass();
        return ((Boolean) MeasurementFlags4.booleanFlag.get()).booleanValue();
    }
}
