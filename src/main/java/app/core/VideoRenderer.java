package app.core;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * A video renderer's state that its codec callbacks update: the codec and the frame callback
 * registered on it, the end of the output stream, a failure kept for the playback thread, and the
 * decoder counters.
 */
public class VideoRenderer {
    public final DecoderCounters decoderCounters = new DecoderCounters();

    public MediaCodecWrapper2 codec;
    public PlaybackHandlerCallback frameCallback;
    public boolean outputStreamEnded;
    public ExoPlaybackException pendingPlaybackException;
    public long lastRenderedPositionUs = androidx.media3.common.C.TIME_UNSET;
    public int consecutiveDroppedFrameCount;
    public android.view.Surface renderSurface;
    public SurfaceChangeListener frameListener;
    public boolean released;

    /**
     * A frame of the given presentation time was rendered by the codec.
     */
    public void processRenderedFrame(long presentationTimeUs) throws ExoPlaybackException {
        decoderCounters.renderedOutputBufferCount++;
        lastRenderedPositionUs = presentationTimeUs;
        consecutiveDroppedFrameCount = 0;
    }

    public void updateDroppedBufferCounters(int droppedInputBufferCount, int droppedDecoderBufferCount) {
        decoderCounters.droppedInputBufferCount += droppedInputBufferCount;
        int droppedBufferCount = droppedInputBufferCount + droppedDecoderBufferCount;
        decoderCounters.droppedBufferCount += droppedBufferCount;
        consecutiveDroppedFrameCount += droppedBufferCount;
        decoderCounters.maxConsecutiveDroppedBufferCount =
                Math.max(consecutiveDroppedFrameCount, decoderCounters.maxConsecutiveDroppedBufferCount);
    }
}
