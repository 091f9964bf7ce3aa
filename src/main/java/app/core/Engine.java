package app.core;

/**
 * Something that runs between start and stop and frees what it holds on release.
 */
public interface Engine {
    void start();

    void stop();

    void release();
}
