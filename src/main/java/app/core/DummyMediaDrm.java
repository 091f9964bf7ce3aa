/*
 * A DRM backend that supports no sessions. openSession fails with MediaDrmException, and the key,
 * provisioning, crypto and raw-data calls throw IllegalStateException. Setting the listener,
 * closing, attaching and releasing do nothing. Code holding this backend can register and release
 * freely, but any attempt to obtain keys or a session fails at once.
 */
package app.core;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements DrmSessionBackend {

    @Override
    public void setOnEventListener(DrmEventListener listener) {
        // Do nothing.
    }

    /**
     * Thrown as the checked MediaDrmException declared here rather than IllegalStateException, so
     * it reaches callers through the throws clause.
     */
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void closeSession(byte[] sessionId) {
        // Do nothing.
    }

    @Override
    public NamedBytes getKeyRequest(byte[] sessionId, List schemeDatas,
                                    int initData, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void attachListener(byte[] sessionId, PlaybackSessionId pid) {
        // Do nothing.
    }

    @Override
    public byte[] provideKeyResponse(byte[] sessionId, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public Map getKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public void removeKeys(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public androidx.media3.decoder.CryptoConfig createSession(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public boolean requiresSecureDecoder(String initData, byte[] keyResponse) {
        throw new IllegalStateException();
    }

    @Override
    public int getSecurityLevel() {
        // Returns the fixed value 1 without needing any session.
        return 1;
    }

    @Override
    public RawData getRawData() {
        throw new IllegalStateException();
    }
}
