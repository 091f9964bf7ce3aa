/*
 * Accumulates byte ranges into a growable buffer, but only while enabled.
 */
package app.core;

import java.util.Arrays;

public final class NalBufferWriter {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean enabled;
    public int prefixLength;
    public byte[] buffer;
    public int dataSize;
    public int zeroCount;

    /**
     * Copies data[offset, limit) after dataSize and expects buffer to be non-null while enabled.
     * When the bytes do not fit, it grows to twice the needed size: capacity 10, dataSize 8 and
     * five new bytes give 26.
     */
    public void appendBytes(byte[] data, int offset, int limit) {
        if (!this.enabled) {
            return;
        }
        int length = limit - offset;
        if (this.buffer.length < this.dataSize + length) {
            this.buffer = Arrays.copyOf(this.buffer, (length + this.dataSize) * 2);
        }
        System.arraycopy(data, offset, this.buffer, this.dataSize, length);
        this.dataSize += length;
    }
}
