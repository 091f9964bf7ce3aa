/*
 * Rearranges the channels of 16-bit PCM audio. onConfigure checks the pending channel map against
 * the input format, and onFlush makes that map active, so a map must be set, configured and
 * flushed before queueInput uses it. Each output frame holds the input samples named by the map,
 * in map order.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;


import java.nio.ByteBuffer;

public final class ChannelMapAudioProcessor extends BaseAudioProcessor {
    /**
     * A null pending map makes onConfigure report the processor as inactive; onReset clears both
     * maps.
     */
    public int[] pendingChannelMap;
    public int[] activeChannelMap;

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] iArr = this.activeChannelMap;
        iArr.getClass();
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // The output size is frames times output bytes per frame. For example, 400 bytes of stereo
        // input at 4 bytes per frame with map {1} gives 100 frames of 2 bytes, or 200 bytes.
        ByteBuffer ensureBuffer = ensureBuffer(((limit - position) / inputFormat.bytesPerFrame) * this.outputFormat.bytesPerFrame);
        while (position < limit) {
            for (int i : iArr) {
                // Adding i twice gives the byte offset of channel i's two-byte sample within the
                // current frame.
                ensureBuffer.putShort(byteBuffer.getShort(position + i + i));
            }
            position += inputFormat.bytesPerFrame;
        }
        byteBuffer.position(limit);
        ensureBuffer.flip();
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat audioFormat) throws androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException {
        int[] iArr = this.pendingChannelMap;
        if (iArr == null) {
            return AudioFormat.NOT_SET;
        }
        // Only encoding 2 is accepted, which fits the two-byte samples that queueInput copies.
        if (audioFormat.encoding != 2) {
            throw new androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException(audioFormat);
        }
        // The processor is active if the channel count changes or any output channel takes its
        // sample from a different index. Map {0,1} on stereo input is a no-op, while {1,0} swaps
        // the channels.
        boolean z = audioFormat.channelCount != iArr.length;
        int i = 0;
        while (i < iArr.length) {
            int i2 = iArr[i];
            if (i2 >= audioFormat.channelCount) {
                throw new androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException(audioFormat);
            }
            z |= i2 != i;
            i++;
        }
        return z ? new AudioFormat(audioFormat.sampleRate, iArr.length, 2) : AudioFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        this.activeChannelMap = this.pendingChannelMap;
    }

    @Override
    public final void onReset() {
        this.activeChannelMap = null;
        this.pendingChannelMap = null;
    }
}
