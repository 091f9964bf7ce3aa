/*
 * Walks the bytes of a ByteChecks once, from index 0 up to the size read at construction, reading
 * each byte through uncheckedByteAt.
 */
package app.core;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends ByteIterator2 {
    public int position = 0;
    public final ByteChecks bytes;
    /**
     * The size is read once, so a later change to the source's size is not seen by this iterator.
     */
    public final int limit;

    public ByteStringIterator(ByteChecks byteString) {
        this.bytes = byteString;
        this.limit = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        if (this.position < this.limit) {
            return true;
        }
        return false;
    }

    @Override
    public final byte nextByte() {
        // This bounds check guards uncheckedByteAt. Past the end it throws NoSuchElementException
        // instead of reading.
        int i = this.position;
        if (i < this.limit) {
            this.position = i + 1;
            return this.bytes.uncheckedByteAt(i);
        }
        throw new NoSuchElementException();
    }
}
