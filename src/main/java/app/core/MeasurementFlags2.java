/*
 * Builds two boolean flags, both defaulting to true, from a settings factory bound to a config
 * Uri, and keeps the worker-thread flag in workerThreadFixFlag.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags2 implements ConsentFlagsContract {
    public static final FlagValue workerThreadFixFlag;

    static {
        Uri uri = ConfigUri.getUri();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        factory.createBoolean("measurement.client.consent.suppress_1p_in_ga4f_install", true);
        workerThreadFixFlag = factory.createBoolean("measurement.client.consent.gmpappid_worker_thread_fix", true);
    }
}
