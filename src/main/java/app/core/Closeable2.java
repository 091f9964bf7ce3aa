package app.core;

/**
 * A window that plays media: it follows seeks of the shared playback and closes when another
 * window takes over.
 */
public interface Closeable2 {
    void seekTo(long position);

    void close();
}
