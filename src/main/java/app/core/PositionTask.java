package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Delivers a playback position on the thread it is posted to: kind 0 to the observers of a
 * client's playback data, kind 1 to the listener of an audio renderer's event dispatcher.
 */
public final class PositionTask implements Runnable {
    public final int kind;
    public final long position;
    public final Object target;

    public PositionTask(int kind, long position, PlaybackUpdateListenerStub stub) {
        this.kind = kind;
        this.position = position;
        this.target = stub;
    }

    public PositionTask(BindingHolder dispatcher, long positionMs) {
        this.kind = 1;
        this.position = positionMs;
        this.target = dispatcher;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            PlaybackDataHelper data = ((PlaybackUpdateListenerStub) this.target).listener;
            data.lastUpdateTime = this.position;
            for (Object observer : data.listeners) {
                if (observer instanceof ListObserverBase) {
                    ((ListObserverBase) observer).onProgressUpdate(this.position);
                    ((ListObserverBase) observer).updateProgress(this.position);
                }
            }
        } else {
            ((AudioRendererEventListener) ((BindingHolder) this.target).listener).onAudioPositionAdvancing(this.position);
        }
    }
}
