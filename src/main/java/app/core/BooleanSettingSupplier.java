/*
 * Returns the boolean held by BooleanFlagStore.FLAG, after fetching the flag store from
 * ServiceSupplier's delegate and casting it.
 */
package app.core;

import java.util.List;

public final class BooleanSettingSupplier implements Supplier2 {
    public static final BooleanSettingSupplier INSTANCE = new BooleanSettingSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.keys;
        ((BooleanFlagStore) (FlagStoreImpl) ServiceSupplier.INSTANCE.delegate.get()).getClass();
        // Unboxing throws NullPointerException if FLAG holds null.
        return ((Boolean) BooleanFlagStore.FLAG.getValue()).booleanValue();
    }
}
