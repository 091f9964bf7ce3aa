/*
 * When the class loads, creates one boolean flag that is read through the config content URI under
 * a fixed key and defaults to false.
 */
package app.core;

import android.net.Uri;

public final class FlagHolder2 implements MeasurementFlagProvider {
    public static final FlagValue measurementFlag;

    static {
        Uri uri = ConfigUri.getContentUri();
        measurementFlag = new SettingsFactory(uri, true, true).createBoolean("measurement.service.refactor.package_side_screen", false);
    }
}
