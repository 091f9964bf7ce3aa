package app.core;

import android.os.Handler;

/**
 * Pair of a handler and the DRM event listener whose events are posted to it.
 */
public final class DrmEventListenerEntry {
    public Handler handler;
    public DrmEventListener listener;
}
