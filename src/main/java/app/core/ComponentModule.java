/*
 * Declares four boolean measurement flags, all defaulting to false, made by one SettingsFactory on
 * the uri that ConfigUri gives.
 */
package app.core;

import android.net.Uri;

/**
 * Measurement flags of the shared component; each is read through its supplier.
 */
public final class ComponentModule implements ComponentConfig {
    public static final FlagValue flag;
    public static final FlagValue featureFlag;
    public static final FlagValue booleanFlag;
    public static final FlagValue ENABLED;

    static {
        Uri uri = ConfigUri.getUri();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        flag = factory.createBoolean("measurement.component.flag", false);
        featureFlag = factory.createBoolean("measurement.component.feature_flag", false);
        booleanFlag = factory.createBoolean("measurement.component.boolean_flag", false);
        // Class initialization runs this block once, so every reader sees the same four FlagValue
        // objects.
        ENABLED = factory.createBoolean("measurement.component.enabled", false);
    }
}
