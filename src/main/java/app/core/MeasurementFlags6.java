/*
 * Defines the boolean flag measurement.collection.synthetic_data_mitigation with a default of
 * false. It is created once, when the class loads, from the ConfigUri content URI.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags6 implements PlaybackMarker3 {
    public static final FlagValue syntheticDataMitigationFlag;

    static {
        Uri uri = ConfigUri.contentUri();
        syntheticDataMitigationFlag = new SettingsFactory(uri, false, true).createBoolean("measurement.collection.synthetic_data_mitigation", false);
    }
}
