package app.core;

/**
 * The app's identity that goes with each call to the measurement service: its package name, app
 * ids, the measurement version and whether measurement is enabled.
 */
public final class zzp {
    public final String packageName;
    public final String gmpAppId;
    public final String adMobAppId;
    public final long version;
    public final boolean measurementEnabled;
    public final boolean withDiagnostics;
    /** The app's consent in ConsentSettings' stored form; null when none goes with the call. */
    public String consentSettings;

    public zzp(String packageName, String gmpAppId, String adMobAppId, long version, boolean measurementEnabled, boolean withDiagnostics) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.adMobAppId = adMobAppId;
        this.version = version;
        this.measurementEnabled = measurementEnabled;
        this.withDiagnostics = withDiagnostics;
    }
}
