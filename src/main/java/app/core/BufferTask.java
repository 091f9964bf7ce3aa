package app.core;

/**
 * A registration that can be undone once it is no longer needed.
 */
public interface BufferTask {
    void dispose();
}
