/*
 * Value holder for one session's report fields, compared and hashed by content: two reports with
 * the same eight field values are equal and hash alike, whatever object holds them.
 */
package app.core;

/** The report of one app session: app and sdk versions, ids, and the session and native payloads. */
public final class SessionData extends CrashlyticsReport {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final Object session;
    public final Object ndkPayload;

    public SessionData(String sdkVersion, String gmpAppId, int platform, String installationUuid, String buildVersion,
            String displayVersion, Object session, Object ndkPayload) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null; the class is final, so no subclass can make equality one-sided.
        if (!(o instanceof SessionData)) {
            return false;
        }
        SessionData other = (SessionData) o;
        // Strings and the two Object payloads compare through Objects.equals, so two nulls match;
        // platform compares as an int, while equality of session and ndkPayload rests on their own
        // equals.
        return java.util.Objects.equals(this.sdkVersion, other.sdkVersion) && java.util.Objects.equals(this.gmpAppId, other.gmpAppId)
                && this.platform == other.platform && java.util.Objects.equals(this.installationUuid, other.installationUuid)
                && java.util.Objects.equals(this.buildVersion, other.buildVersion)
                && java.util.Objects.equals(this.displayVersion, other.displayVersion)
                && java.util.Objects.equals(this.session, other.session) && java.util.Objects.equals(this.ndkPayload, other.ndkPayload);
    }

    @Override
    public final int hashCode() {
        // Hashes the same eight fields in the order equals reads them, boxing platform, so equal
        // reports always get equal hash codes.
        return java.util.Objects.hash(this.sdkVersion, this.gmpAppId, this.platform, this.installationUuid, this.buildVersion,
                this.displayVersion, this.session, this.ndkPayload);
    }
}
