/*
 * Declares one stage of an audio pipeline. configure maps an input format to an output format,
 * queueInput and getOutput move ByteBuffers through the stage, and queueEndOfStream, flush and
 * reset control its lifetime.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /**
     * A direct buffer of zero capacity in native byte order, shared by every implementation.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void flush();

    ByteBuffer getOutput();

    AudioFormat configure(AudioFormat inputFormat) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

    boolean isActive();

    boolean isEnded();

    void queueEndOfStream();

    void queueInput(ByteBuffer buffer);

    void reset();
}
