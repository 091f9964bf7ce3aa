/*
 * Wraps a RecyclableBuffer stream so that after mark(n) at most n more bytes can be read or
 * skipped, until reset lifts the cap. Each read and skip first asks clampToLimit how much may be
 * taken, then consume lowers remaining by the bytes actually moved.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE is the no-cap sentinel, both at the start and after reset.
     */
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(RecyclableBuffer source) {
        super(source);
    }

    @Override
    public int available() throws IOException {
        int i = remaining;
        return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
    }

    public long clampToLimit(long j) {
        int i = remaining;
        // Zero left means the cap is spent, which reads report as end of stream and skip reports
        // as 0 bytes. Example: remaining 5 and a request of 8 clamps to 5.
        if (i == 0) {
            return -1;
        }
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : (long) i;
    }

    public void consume(long j) {
        int i = remaining;
        // An end-of-stream result of -1 is not subtracted from remaining.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (((long) i) - j);
        }
    }

    @Override
    public synchronized void mark(int i) {
        super.mark(i);
        this.remaining = i;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long j) throws IOException {
        long clampToLimit = clampToLimit(j);
        if (clampToLimit == -1) {
            return 0;
        }
        long skip = super.skip(clampToLimit);
        consume(skip);
        return skip;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        long clampToLimit = clampToLimit((long) i2);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(bArr, i, (int) clampToLimit);
        consume((long) read);
        return read;
    }
}
