/*
 * Iterator base whose next boxes each byte from the abstract nextByte, and whose remove always
 * throws UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public abstract class ByteIterator2 implements Iterator {
    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    public abstract byte nextByte();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
