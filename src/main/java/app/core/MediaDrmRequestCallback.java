package app.core;

import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import java.util.UUID;

/**
 * Carries the provisioning and key requests of a DRM session to the licence server and gives back
 * its response.
 */
public interface MediaDrmRequestCallback {
    byte[] executeProvisionRequest(RawData request) throws MediaDrmCallbackException;

    byte[] executeKeyRequest(UUID uuid, NamedBytes request) throws MediaDrmCallbackException;
}
