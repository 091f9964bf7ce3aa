/*
 * Calls package-private members of DefaultDrmSession directly, which compiles only because this
 * class is declared in the same package; no reflection is used.
 */
package androidx.media3.exoplayer.drm;

/**
 * Reaches the provisioning steps of a DefaultDrmSession, which the library keeps package-private.
 */
public final class DefaultDrmSessionAccess {
    private DefaultDrmSessionAccess() {
    }

    /**
     * The session must be a DefaultDrmSession; any other DrmSession makes the cast throw
     * ClassCastException.
     */
    public static void provision(DrmSession session) {
        ((DefaultDrmSession) session).provision();
    }

    public static void onProvisionError(DrmSession session, Exception error, boolean thrownByExoMediaDrm) {
        ((DefaultDrmSession) session).onProvisionError(error, thrownByExoMediaDrm);
    }

    public static java.io.IOException unexpectedDrmSessionException(Throwable cause) {
        return new DefaultDrmSession.UnexpectedDrmSessionException(cause);
    }
}
