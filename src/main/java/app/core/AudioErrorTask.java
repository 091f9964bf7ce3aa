package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Reports an audio error to the listener of an audio renderer's event dispatcher: kind 1 an error
 * of the audio sink, any other kind an error of the codec.
 */
public final class AudioErrorTask implements Runnable {
    public final BindingHolder dispatcher;
    public final Exception error;
    public final int kind;

    public AudioErrorTask(BindingHolder dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AudioRendererEventListener listener = (AudioRendererEventListener) this.dispatcher.listener;
        if (this.kind == 1) {
            listener.onAudioSinkError(this.error);
        } else {
            listener.onAudioCodecError(this.error);
        }
    }
}
