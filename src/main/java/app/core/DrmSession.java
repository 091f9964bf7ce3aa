/*
 * DRM session contract: acquire and release with an event dispatcher, plus queries for state,
 * error, crypto config, scheme UUID and secure-decoder need.
 */
package app.core;


import java.util.UUID;

public interface DrmSession {
    void acquire(DrmEventDispatcher drmEventDispatcher);

    androidx.media3.exoplayer.drm.DrmSession.DrmSessionException getError();

    androidx.media3.decoder.CryptoConfig getCryptoConfig();

    int getState();

    UUID getSchemeUuid();

    boolean isReady();

    void release(DrmEventDispatcher drmEventDispatcher);

    boolean requiresSecureDecoder(String mimeType);

}
