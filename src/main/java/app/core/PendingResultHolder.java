package app.core;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The DRM session manager's side of a preacquired session: the playback handler that releases run on,
 * and the references not released yet.
 */
public final class PendingResultHolder {
    public Handler handler;
    public final Set<PlayerReleaser> references = Collections.newSetFromMap(new IdentityHashMap<>());
    public final List sessions = new ArrayList();
    /** The DRM scheme, the key request callback and the session settings that the manager was built with. */
    public java.util.UUID scheme;
    public Object callback;
    public boolean multiSession;
    public boolean playClear;
    public int[] trackTypes;
    /** The offline keys that sessions are opened with; null for keys fetched online. */
    public byte[] keyData;

    public final void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }
}
