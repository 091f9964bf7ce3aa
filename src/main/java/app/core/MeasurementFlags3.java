/*
 * Registers two boolean settings against a content URI when the class loads, both defaulting to
 * true, and keeps a handle only to the second.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags3 implements Marker7 {
    public static final FlagValue flagFixArray;

    static {
        Uri uri = ConfigUri.contentUri();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        factory.createBoolean("measurement.module.pixie.ees", true);
        flagFixArray = factory.createBoolean("measurement.module.pixie.fix_array", true);
    }
}
