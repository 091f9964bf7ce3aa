/*
 * Supplies the boolean held by ComponentModule.ENABLED, returned boxed through the Supplier2
 * interface.
 */
package app.core;

import java.util.List;

public final class BooleanConfigSupplier implements Supplier2 {
    public static final BooleanConfigSupplier INSTANCE = new BooleanConfigSupplier();

    @Override
    public final Object get() {
        List flags = ConfigKeys.ALL;
        ((ComponentModule) ComponentHolder.INSTANCE.get()).getClass();
        return ((Boolean) ComponentModule.ENABLED.getValue()).booleanValue();
    }

}
