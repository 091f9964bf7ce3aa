package app.core;

import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.UUID;

/**
 * A DRM session as a renderer sees it: a() its scheme, b() whether clear samples play before the
 * keys arrive, c() acquire and d() release for a listener, e() whether a MIME type needs a secure
 * decoder, f() the error that failed it, g() its crypto configuration, and its state.
 */
public interface RendererDrmSession {
    UUID a();

    boolean b();

    void c(DrmSessionEventListener.EventDispatcher eventDispatcher);

    void d(DrmSessionEventListener.EventDispatcher eventDispatcher);

    boolean e(String mimeType);

    DrmSession.DrmSessionException f();

    CryptoConfig g();

    int getState();
}
