/*
 * Returns the current value of LongConfig.stringSetting cast to String, after fetching the config
 * from ConfigProvider2 and casting it.
 */
package app.core;

import java.util.List;

public final class StringSettingSupplier implements Supplier2 {
    public static final StringSettingSupplier INSTANCE = new StringSettingSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.keys;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        return (String) LongConfig.stringSetting.getValue();
    }
}
