package app.core;

/**
 * Told when a renderer drops an input buffer.
 */
public interface BufferListener {
    void onBufferDropped();
}
