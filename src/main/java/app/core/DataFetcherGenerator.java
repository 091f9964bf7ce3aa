package app.core;

/**
 * One way of fetching a request's data: startNext() starts the next load it has (false when none is left),
 * cancel stops the running one.
 */
public interface DataFetcherGenerator {
    boolean startNext();

    void cancel();
}
