package app.core;

/**
 * A role that {@link AppHelper3} plays: told of an error, which it may ignore.
 */
public interface ErrorCallback2 {
    void onError(Throwable th);
}
