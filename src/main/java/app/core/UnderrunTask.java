/*
 * A Runnable that hands one audio underrun to the dispatcher's listener: buffer size in bytes,
 * buffer length in milliseconds, and time since data was last fed.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/** Reports an audio underrun to the listener of an audio renderer's event dispatcher. */
public final class UnderrunTask implements Runnable {
    public final BindingHolder dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public UnderrunTask(BindingHolder dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public final void run() {
        ((AudioRendererEventListener) this.dispatcher.listener).onAudioUnderrun(this.bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
    }
}
