package app.core;

/**
 * Something that holds resources until it is disposed of.
 */
public interface Disposable {
    void dispose();
}
