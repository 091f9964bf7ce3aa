/*
 * Two shared lambdas: type 0 reads the battery-optimisation config by key, falling back to a new
 * default BatteryOptimizeConfig, and any other type returns a device string.
 */
package app.core;

import android.os.Build;

import java.util.Locale;
import kotlin.jvm.internal.Lambda;

public final class IgnoringBatteryProvider extends Lambda implements NoArgFunction {
    public static final IgnoringBatteryProvider BATTERY_CONFIG = new IgnoringBatteryProvider(0);
    public static final IgnoringBatteryProvider DEVICE_FINGERPRINT = new IgnoringBatteryProvider(1);
    public final int type;

    public IgnoringBatteryProvider(int i) {
        super(0);
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                BatteryOptimizeConfig batteryOptimizeConfig = (BatteryOptimizeConfig) LazyFactory2.read(BatteryOptimizeConfig.class, "ignoring_battery_config_v2");
                return batteryOptimizeConfig == null ? new BatteryOptimizeConfig() : batteryOptimizeConfig;
            default:
                // Locale.ROOT keeps the lowering free of locale case rules; a manufacturer "Acme"
                // with model "X1" gives "acme/x1".
                return Build.MANUFACTURER.toLowerCase(Locale.ROOT) + "/" + Build.MODEL.toLowerCase(Locale.ROOT);
        }
    }
}
