package app.core;

/** Handles a selected index (see KindRunnable). */
public interface IndexHandler {
    void handle(int index);
}
