/*
 * An output stream that discards every written byte and only adds its count to byteCount.
 */
package app.core;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount;

    @Override
    public final void write(int value) {
        ++this.byteCount;
    }

    @Override
    public final void write(byte[] buffer) {
        this.byteCount += (long)buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        // Checks the range before counting. The offset + length >= 0 test catches int overflow:
        // offset 1 with length Integer.MAX_VALUE wraps negative, passes the <= buffer.length test
        // and is rejected here.
        if(offset >= 0 && offset <= buffer.length && length >= 0 && offset + length <= buffer.length && offset + length >= 0) {
            this.byteCount += (long)length;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
