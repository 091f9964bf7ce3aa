/*
 * DRM session reference whose release posts task kind 4 for this object to the manager's handler
 * through AndroidAudio.runOnHandler, rather than doing the work on the calling thread.
 */
package app.core;

import android.os.Handler;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class PlayerReleaser implements DrmSessionManager.DrmSessionReference {
    public DrmSession session;
    public final DrmEventDispatcher dispatcher;
    public final PendingResultHolder manager;
    public boolean released;

    public PlayerReleaser(PendingResultHolder playbackInfoUpdate, DrmEventDispatcher mediaSourceEventDispatcher) {
        this.manager = playbackInfoUpdate;
        this.dispatcher = mediaSourceEventDispatcher;
    }

    @Override
    public final void release() {
        Handler handler = this.manager.handler;
        // getClass works as a null check: a missing handler throws here, before anything is
        // posted.
        handler.getClass();
        AndroidAudio.runOnHandler(new TaskRunner2(4, this), handler);
    }
}
