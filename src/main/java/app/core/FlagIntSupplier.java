package app.core;

import java.util.List;

/**
 * Shared supplier that returns MeasurementConsentFlags.consentFlags as an int.
 */
public final class FlagIntSupplier implements Supplier2 {
    public static final FlagIntSupplier INSTANCE = new FlagIntSupplier();

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        // Loads the flag store before the flag value is read
        ((MeasurementConsentFlags) (RemoteConfigImpl) MemoizedSupplier.INSTANCE.delegate.get()).getClass();
        // The flag is stored as a Long and narrowed to int, so values outside int range wrap: 2^32
        // + 5 becomes 5.
        return (int) ((Long) MeasurementConsentFlags.consentFlags.getValue()).longValue();
    }
}
