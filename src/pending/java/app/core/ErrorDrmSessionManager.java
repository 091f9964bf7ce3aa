package app.core;


import java.util.UUID;

import app.core.c10;
import app.core.p01;
import app.core.s01;
import app.core.xk0;

/**
 * A DRM session stuck in failure. It always returns the error it was built with and holds no
 * resources.
 */
public final class ErrorDrmSessionManager implements p01 {

    public final androidx.media3.exoplayer.drm.DrmSession.DrmSessionException error;

    public ErrorDrmSessionManager(androidx.media3.exoplayer.drm.DrmSession.DrmSessionException error) {
        super();
        this.error = error;
    }

    /**
     * Empty, because there is nothing to track.
     */
    @Override
    public final void c(s01 eventDispatcher) {
    }

    @Override
    public final UUID a() {
        return c10.a;
    }

    @Override
    public final androidx.media3.exoplayer.drm.DrmSession.DrmSessionException f() {
        return this.error;
    }

    @Override
    public final xk0 g() {
        return null;
    }

    @Override
    public final int getState() {
        // Constant state 1, paired with f() returning the stored error.
        return 1;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final boolean e(String mimeType) {
        return false;
    }

    @Override
    public final void d(s01 eventDispatcher) {
    }
}
