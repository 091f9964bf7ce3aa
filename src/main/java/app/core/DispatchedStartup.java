package app.core;

/** A start-up task as its dispatch is logged: whether its create runs on the main thread. */
public interface DispatchedStartup {
    boolean callCreateOnMainThread();
}
