/*
 * Holds one boolean flag, created at class load from a settings content URI, with false as its
 * default.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags implements MeasurementFlagProvider
{
    public static final FlagValue clickIdentifierControl;
    
    static {
        final Uri uri = ConfigUri.getContentUri();
        clickIdentifierControl = new SettingsFactory(uri, false, true).createBoolean("measurement.client.click_identifier_control.dev", false);
    }
}
