/*
 * A configuration entry whose key names the Firebase Performance network request sampling rate.
 */
package app.core;

public final class NetworkSamplingConfig extends AtomicHelper {
    public static NetworkSamplingConfig instance;

    @Override
    public final String getConfigKey() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
