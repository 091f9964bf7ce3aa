package app.core;

import android.os.Handler;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The DRM session manager's side of a preacquired session: the playback handler that releases run on,
 * and the references not released yet.
 */
public final class PendingResultHolder {
    public Handler handler;
    public final Set<PlayerReleaser> references = Collections.newSetFromMap(new IdentityHashMap<>());
}
