/*
 * Creates three boolean settings, each defaulting to true, from a SettingsFactory built on
 * ConfigUri. Only the check_on_reset_and_enable2 setting is kept in a field.
 */
package app.core;

import android.net.Uri;

public final class SessionFlags implements PlaceholderInterfaceB {
    public static final FlagValue CHECK_ON_RESET_AND_ENABLE;

    static {
        Uri uri = ConfigUri.get();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        CHECK_ON_RESET_AND_ENABLE =
                factory.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
        factory.createBoolean("measurement.client.sessions.check_on_startup", true);
        factory.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
    }
}
