/*
 * Abstracts a DRM backend whose sessions are identified by byte-array ids. It opens and closes
 * sessions, builds key and provisioning requests, applies server responses, and reports key status
 * and security level. It also forwards events to one listener.
 */
package app.core;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmSessionBackend {
    void attachListener(byte[] sessionId, PlaybackSessionId playbackSessionId);

    androidx.media3.decoder.CryptoConfig createSession(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    void closeSession(byte[] sessionId);

    void release();

    /**
     * Declared to throw NotProvisionedException, the android.media signal that the device must
     * first be provisioned through getProvisionRequest.
     */
    NamedBytes getKeyRequest(byte[] scope, List schemeData, int keyType, HashMap parameters) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    Map getKeyStatus(byte[] sessionId);

    byte[] getProvisionRequest() throws MediaDrmException;

    RawData getRawData();

    int getSecurityLevel();

    void removeKeys(byte[] response) throws DeniedByServerException;

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

    void setOnEventListener(DrmEventListener listener);
}
