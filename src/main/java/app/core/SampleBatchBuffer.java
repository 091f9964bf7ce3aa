/*
 * Gathers several decoder input samples into one buffer so they can be handed on as a batch.
 * appendSample copies each sample's bytes after the earlier ones and takes the timestamp and
 * key-frame flag from the first sample. It also remembers the last sample's timestamp. clear
 * resets the count, so the next append starts a new batch.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SampleBatchBuffer extends androidx.media3.decoder.DecoderInputBuffer {
    public long lastTimeUs;
    public int maxSampleCount;
    public int sampleCount;

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    /**
     * Rejects encrypted, supplemental-data and end-of-stream samples. In a non-empty batch, a
     * sample is refused once maxSampleCount is reached, or when its remaining bytes plus the bytes
     * already written exceed 3,072,000; for example, 3,000,000 written plus 100,000 more fails.
     * The first sample skips both limits.
     */
    public final boolean appendSample(androidx.media3.decoder.DecoderInputBuffer baseSize) {
        Checks.checkArgumentFlag(!baseSize.isEncrypted());
        Checks.checkArgumentFlag(!baseSize.hasSupplementalData());
        Checks.checkArgumentFlag(!baseSize.isEndOfStream());
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            Buffer buffer = baseSize.data;
            if (!(buffer == null || this.data == null)) {
                if (buffer.remaining() + this.data.position() > 3072000) {
                    return false;
                }
            }
        }
        int previousCount = this.sampleCount;
        this.sampleCount = previousCount + 1;
        if (previousCount == 0) {
            timeUs = baseSize.timeUs;
            if (baseSize.isKeyFrame()) {
                // Flag 1 is the key-frame flag, so the batch counts as a key frame only if its
                // first sample is one.
                setFlags(1);
            }
        }
        ByteBuffer byteBuffer = baseSize.data;
        if (byteBuffer != null) {
            ensureSpaceForWrite(byteBuffer.remaining());
            data.put(byteBuffer);
        }
        this.lastTimeUs = baseSize.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public SampleBatchBuffer(int replacementMode, int paddingSize) {
        super(replacementMode, paddingSize);
    }
}
