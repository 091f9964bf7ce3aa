/*
 * Holds a buffer size that starts at 262144 (256 × 1024) and the rz it was built with.
 */
package app.core;

import app.core.rz;

public final class BufferConfig {
    public long bufferSize;
    public final rz owner;

    public BufferConfig(rz owner) {
        this.owner = owner;
        this.bufferSize = 262144L;
    }
}
