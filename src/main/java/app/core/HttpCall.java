package app.core;

/**
 * A network call, as handed back to its HttpCallback with the outcome.
 */
public interface HttpCall {
   boolean isCanceled();
}
