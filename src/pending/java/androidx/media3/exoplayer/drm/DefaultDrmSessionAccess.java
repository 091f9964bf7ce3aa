package androidx.media3.exoplayer.drm;

/**
 * Reaches the provisioning steps of a DefaultDrmSession, which the library keeps package-private.
 */
public final class DefaultDrmSessionAccess {
    private DefaultDrmSessionAccess() {
    }

    public static void provision(DefaultDrmSession session) {
        session.provision();
    }

    public static void onProvisionError(DefaultDrmSession session, Exception error, boolean thrownByExoMediaDrm) {
        session.onProvisionError(error, thrownByExoMediaDrm);
    }
}
