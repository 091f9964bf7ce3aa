/*
 * Wraps another InputStream, forwarding each call to source and recording the IOException a read,
 * reset or skip throws before rethrowing it. A caller sets source before use; recycle clears both
 * fields and returns the wrapper to QUEUE.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Passes reads through to source and keeps the IOException that a read threw, so a decoder that
 * swallows it can still be told apart from a bad image. Instances are pooled in QUEUE.
 */
public final class RecyclableBuffer extends InputStream {
    /**
     * ArrayDeque is not thread-safe, so access to QUEUE locks on it, as recycle does.
     */
    public static final Queue QUEUE = new ArrayDeque(0);
    public InputStream source;
    /**
     * Only the latest failure is kept: a later throw overwrites an earlier one, and recycle resets
     * it to null.
     */
    public IOException exception;

    @Override
    public int available() throws IOException {
        return this.source.available();
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public void mark(int readLimit) {
        this.source.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return this.source.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return this.source.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return this.source.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.source.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        try {
            this.source.reset();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return this.source.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    /**
     * Clearing source drops the reference to the wrapped stream; a pooled instance needs a new
     * source before any call, since every method dereferences it.
     */
    public void recycle() {
        this.exception = null;
        this.source = null;
        synchronized (QUEUE) {
            QUEUE.offer(this);
        }
    }
}
