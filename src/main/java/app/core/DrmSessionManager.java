package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * One DRM session: the scheme it opens, the callback that sends its requests, the policy that
 * tells how often a failed request is retried, and the handler that receives the responses.
 */
public class DrmSessionManager {
    public final UUID sessionKey;
    public final MediaDrmRequestCallback callback;
    public final LoadErrorHandlingPolicy loadErrorPolicy;
    public final Handler responseHandler;

    public DrmSessionManager(UUID sessionKey, MediaDrmRequestCallback callback, LoadErrorHandlingPolicy loadErrorPolicy, Handler responseHandler) {
        this.sessionKey = sessionKey;
        this.callback = callback;
        this.loadErrorPolicy = loadErrorPolicy;
        this.responseHandler = responseHandler;
    }

    public byte[] sessionId;
    /** The session's mode: 0 plays. */
    public int state;
    /** The session's state: 4 is opened with keys. */
    public int keyStatus;
    public DrmSessionBackend mediaDrm;
    public List schemeDatas;
    public HashMap keyRequestParameters;
    public Handler requestHandler;

    /** Warns when the session is used off the thread that receives its responses. */
    public final void updateState() {
        if (Looper.myLooper() != this.responseHandler.getLooper()) {
            Log.w("DefaultDrmSession", "DefaultDrmSession accessed on the wrong thread.", new IllegalStateException());
        }
    }

    /** Requests the session's streaming keys again through the request handler. */
    public final void setOpen(boolean allowRetry) {
        try {
            NamedBytes request = this.mediaDrm.getKeyRequest(this.sessionId, this.schemeDatas, 1, this.keyRequestParameters);
            this.requestHandler.obtainMessage(2, new CacheEntry(LoadEventInfo.getNewId(), allowRetry, SystemClock.elapsedRealtime(), request)).sendToTarget();
        } catch (Exception e) {
            Log.e("DefaultDrmSession", "Key request failed", e);
        }
    }
}
