/*
 * Registers measurement consent flags on a settings factory for ConfigUri's uri as the class
 * loads. The three boolean flags default to true. Only the long storage_consent_support_version
 * flag, with default 203600, is kept in consentFlags.
 */
package app.core;

import android.net.Uri;

public final class MeasurementConsentFlags implements RemoteConfigImpl {
    public static final FlagValue consentFlags;

    static {
        Uri uri = ConfigUri.getUri();
        SettingsFactory settingsFactory = new SettingsFactory(uri, false, true);
        settingsFactory.createBoolean("measurement.client.consent_state_v1", true);
        settingsFactory.createBoolean("measurement.client.3p_consent_state_v1", true);
        settingsFactory.createBoolean("measurement.service.consent_state_v1_W36", true);
        consentFlags = settingsFactory.createLong(203600L, "measurement.service.storage_consent_support_version");
    }
}
