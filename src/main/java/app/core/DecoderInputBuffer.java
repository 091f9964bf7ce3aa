/*
 * Abstract media3 decoder buffer that adds a timestamp, a skipped-output count and a skip flag.
 * clear resets all three after the base class clears its own state, and subclasses define release.
 */
package app.core;

import androidx.annotation.CallSuper;

public abstract class DecoderInputBuffer extends androidx.media3.decoder.Buffer {
    public long timeUs;
    public int skippedOutputBufferCount;
    public boolean shouldBeSkipped;

    @Override
    @CallSuper
    public void clear() {
        super.clear();
        this.timeUs = 0L;
        this.skippedOutputBufferCount = 0;
        this.shouldBeSkipped = false;
    }

    public abstract void release();
}
