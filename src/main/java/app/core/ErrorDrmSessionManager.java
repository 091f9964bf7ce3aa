/*
 * A DRM session that only carries the DrmSessionException passed in. f returns that exception, the
 * UUID is C.UUID_NIL and there is no CryptoConfig. Both boolean queries answer false, and both
 * dispatcher callbacks do nothing.
 */
package app.core;


import java.util.UUID;

import androidx.media3.common.C;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class ErrorDrmSessionManager implements RendererDrmSession {

    public final androidx.media3.exoplayer.drm.DrmSession.DrmSessionException error;

    public ErrorDrmSessionManager(androidx.media3.exoplayer.drm.DrmSession.DrmSessionException error) {
        super();
        this.error = error;
    }

    @Override
    public final void c(DrmSessionEventListener.EventDispatcher eventDispatcher) {
    }

    @Override
    public final UUID a() {
        return C.UUID_NIL;
    }

    @Override
    public final androidx.media3.exoplayer.drm.DrmSession.DrmSessionException f() {
        return this.error;
    }

    @Override
    public final CryptoConfig g() {
        return null;
    }

    @Override
    public final int getState() {
        // Fixed at 1, which is DrmSession.STATE_ERROR in Media3, matching the stored error.
        return 1;
    }

    @Override
    public final boolean b() {
        return false;
    }

    /**
     * Returns false for every MIME type.
     */
    @Override
    public final boolean e(String mimeType) {
        return false;
    }

    @Override
    public final void d(DrmSessionEventListener.EventDispatcher eventDispatcher) {
    }
}
