/*
 * Registers SDK collection flags on a settings factory for ConfigUri's uri as the class loads.
 * consentFlags keeps only the last_deep_link_referrer_campaign2 boolean, default false. The other
 * two booleans and the trailing long flag, default 0, are created but not kept here.
 */
package app.core;

import android.net.Uri;

public final class MeasurementConsentFlagsV2 implements EmptyMarker5 {
    public static final FlagValue consentFlags;

    static {
        Uri uri = ConfigUri.getUri();
        SettingsFactory settingsFactory = new SettingsFactory(uri, false, true);
        settingsFactory.createBoolean("measurement.sdk.collection.enable_extend_user_property_size", true);
        settingsFactory.createBoolean("measurement.sdk.collection.last_deep_link_referrer2", true);
        consentFlags = settingsFactory.createBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        settingsFactory.createLong(0L, "measurement.id.sdk.collection.last_deep_link_referrer2");
    }
}
