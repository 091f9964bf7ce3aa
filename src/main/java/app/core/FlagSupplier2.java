package app.core;

import java.util.List;

/**
 * Shared supplier that returns BooleanFlagStore.FLAG as a boolean.
 */
public final class FlagSupplier2 implements Supplier2 {
    public static final FlagSupplier2 INSTANCE = new FlagSupplier2();

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        // Loads the flag store before the flag value is read
        ((BooleanFlagStore) (FlagStoreImpl) ServiceSupplier.INSTANCE.delegate.get()).getClass();
        // Unboxing throws if the flag value is null.
        return ((Boolean) BooleanFlagStore.FLAG.getValue()).booleanValue();
    }
}
