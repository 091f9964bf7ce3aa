package app.core;

import java.util.List;

public final class LongSettingSupplier implements Supplier2 {
    public static final LongSettingSupplier INSTANCE = new LongSettingSupplier();

    @Override
    public final Object getValue() {
        List keys = ConfigKeys.keys;
        ((LongFlags) ConfigProvider2.INSTANCE.getValue()).getClass();
        // Reads the setting on every call, with nothing cached here; unboxing throws if read
        // returns null.
        return ((Long) LongFlags.longSetting.read()).longValue();
    }
}
