package app.core;

import android.net.Uri;

/** The settings group that DelegatingProvider makes once and then shares. */
public final class AppInstanceSource implements AppInstance {
    public static final FlagValue processFlag;

    static {
        Uri uri = ConfigUri.getUri();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        processFlag = factory.createBoolean("measurement.client.process_flag", false);
    }
}
