/*
 * Walks a ByteChecks source front to back, one byte per nextByte call, up to the size read when
 * the iterator was built.
 */
package app.core;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIterator2
{
    public final ByteChecks source;
    public int index;
    public final int size;
    
    public ByteIterator(final ByteChecks source) {
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
    
    @Override
    public final byte nextByte() {
        final int index = this.index;
        // Past the end it throws NoSuchElementException instead of reading beyond size.
        if (index >= this.size) {
            throw new NoSuchElementException();
        }
        this.index = index + 1;
        return this.source.byteAt(index);
    }
}
