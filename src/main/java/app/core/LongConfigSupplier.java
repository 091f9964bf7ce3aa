/*
 * Supplies the long held by LongConfig.VALUE, returned boxed through the Supplier2 interface.
 */
package app.core;

import java.util.List;

public final class LongConfigSupplier implements Supplier2 {
    public static final LongConfigSupplier INSTANCE = new LongConfigSupplier();

    @Override
    public final Object get() {
        List flags = ConfigKeys.ALL;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        return ((Long) LongConfig.VALUE.getValue()).longValue();
    }

}
