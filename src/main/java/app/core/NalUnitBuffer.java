/*
 * Growable byte buffer that appends slices of input only while enabled is set; length counts the
 * bytes held.
 */
package app.core;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE = { 0, 0, 1 };

    public boolean enabled;
    
    public byte[] buffer;
    public int length;
    public int mark;

    public final void append(byte[] data, int offset, int limit) {
        if (!enabled) {
            return;
        }
        int count = limit - offset;
        byte[] current = this.buffer;
        int length = current.length;
        int size = this.length;
        // Grows to twice the needed size: with capacity 10, length 8 and 5 new bytes, the array
        // becomes 26 long.
        if (length < size + count) {
            this.buffer = Arrays.copyOf(current, (size + count) * 2);
        }
        System.arraycopy(data, offset, this.buffer, this.length, count);
        this.length += count;
    }
}
