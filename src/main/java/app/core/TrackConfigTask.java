package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Reports an audio track to the listener of an audio renderer's event dispatcher: kind 0 when it
 * was set up, kind 1 when it was released.
 */
public final class TrackConfigTask implements Runnable {
    public final BindingHolder dispatcher;
    public final AudioSink.AudioTrackConfig config;
    public final int kind;

    public TrackConfigTask(BindingHolder dispatcher, AudioSink.AudioTrackConfig config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AudioRendererEventListener listener = (AudioRendererEventListener) this.dispatcher.listener;
        if (this.kind == 0) {
            listener.onAudioTrackInitialized(this.config);
        } else {
            listener.onAudioTrackReleased(this.config);
        }
    }
}
