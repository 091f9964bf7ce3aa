/*
 * A Kotlin no-argument function object that returns the device UDID, read through DeviceIdUtil for
 * the running LarkPlayerApplication instance.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppDataSupplier extends Lambda implements Function0 {
    public static final AppDataSupplier INSTANCE = new AppDataSupplier(0);

    @Override
    public final Object invoke() {
        return DeviceIdUtil.getUdid(LarkPlayerApplication.instance);
    }

    public AppDataSupplier(int arity) {
        super(arity);
    }
}
