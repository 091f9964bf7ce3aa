/*
 * Carries whether an operation succeeded and the exception behind a failure; SUCCESS is a shared
 * instance with success set to true and a null error.
 */
package app.core;

public class Result {

    public static final Result SUCCESS = new Result(true, null, null);
    public final Throwable error;
    public final boolean success;

    public Result(boolean z, String str, Exception exc) {
        this.success = z;
        this.error = exc;
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onComplete() {
    }
}
