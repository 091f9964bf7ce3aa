/*
 * When the class loads, registers a boolean flag for internal event parameter limits, defaulting
 * to true, and a matching long id flag, defaulting to 0. Both come from a settings factory bound
 * to the config uri.
 */
package app.core;

import android.net.Uri;

public final class InternalLimitsFlags implements PlayerEventCallback {
    public static final FlagValue internalEventParams;

    static {
        final Uri uri = ConfigUri.getUri();
        final SettingsFactory settingsFactory = new SettingsFactory(uri, false, true);
        internalEventParams = settingsFactory.createBoolean("measurement.validation.internal_limits_internal_event_params", true);
        settingsFactory.createLong(0L, "measurement.id.validation.internal_limits_internal_event_params");
    }
}
