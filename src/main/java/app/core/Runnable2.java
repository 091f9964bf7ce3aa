package app.core;

/** Work that runs once its condition or its result is there. */
public interface Runnable2 {
    void run();
}
