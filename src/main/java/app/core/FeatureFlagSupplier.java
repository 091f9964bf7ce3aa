/*
 * Singleton supplier returning the Boolean held by MeasurementFlags3.flagFixArray; before reading
 * it, it calls get on MemoizedProvider's supplier and casts the result.
 */
package app.core;

import java.util.List;

public final class FeatureFlagSupplier implements Supplier2 {
    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.keys;
        ((MeasurementFlags3) (Marker7) MemoizedProvider.INSTANCE.supplier.get()).getClass();
        return Boolean.valueOf(((Boolean) MeasurementFlags3.flagFixArray.get()).booleanValue());
    }
}
