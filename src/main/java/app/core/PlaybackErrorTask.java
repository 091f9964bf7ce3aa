package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

/** Delivers a playback error to the observers of a client's playback data, on the main thread. */
public final class PlaybackErrorTask implements Runnable {
    public final PlaybackUpdateListenerStub stub;
    public final int code;
    public final PlaybackExceptionDetail detail;

    public PlaybackErrorTask(PlaybackUpdateListenerStub stub, int code, PlaybackExceptionDetail detail) {
        this.stub = stub;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final void run() {
        for (Object observer : this.stub.listener.listeners) {
            if (observer instanceof ListObserverBase) {
                ((ListObserverBase) observer).onPlaybackError(this.code, this.detail);
            }
        }
    }
}
