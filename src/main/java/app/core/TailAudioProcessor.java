/*
 * Wraps one media3 SonicAudioProcessor and forwards every AudioProcessor call to it unchanged, so
 * its configure, queue and drain cycle governs all behaviour.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;

/**
 * Changes the audio's speed and pitch; the media3 SonicAudioProcessor does the work.
 */
public final class TailAudioProcessor implements AudioProcessor {
    /**
     * Created with the wrapper and never replaced, so flush and reset act on the same buffers that
     * queueInput fills.
     */
    public final androidx.media3.common.audio.SonicAudioProcessor processor = new androidx.media3.common.audio.SonicAudioProcessor();

    @Override
    public final void flush() {
        processor.flush();
    }

    @Override
    public final ByteBuffer getOutput() {
        return processor.getOutput();
    }

    @Override
    public final AudioFormat configure(AudioFormat inputFormat) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
        // Returns the output format the sonic processor picks, or lets its
        // UnhandledAudioFormatException through when it cannot take the input.
        return processor.configure(inputFormat);
    }

    @Override
    public final boolean isActive() {
        return processor.isActive();
    }

    @Override
    public final boolean isEnded() {
        return processor.isEnded();
    }

    @Override
    public final void queueEndOfStream() {
        processor.queueEndOfStream();
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        processor.queueInput(buffer);
    }

    @Override
    public final void reset() {
        processor.reset();
    }
}
