package app.core;

/**
 * Marks a reader that seeks within a media stream.
 */
public interface StreamSeeker {
}
