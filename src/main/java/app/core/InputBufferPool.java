package app.core;

import java.util.ArrayDeque;

/**
 * The input buffers that are free for the next queued input.
 */
public final class InputBufferPool {
    public final ArrayDeque<PooledInputBuffer> availableBuffers = new ArrayDeque<>();
}
