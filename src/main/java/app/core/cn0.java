package app.core;

/**
 * One way of fetching a request's data: a() starts the next load it has (false when none is left),
 * cancel stops the running one.
 */
public interface cn0 {
    boolean a();

    void cancel();
}
