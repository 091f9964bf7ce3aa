/*
 * Base Runnable that calls doWork and catches any Exception it throws, passing the exception to
 * the optional errorCallback. With no callback the exception is dropped. Throwables that are not
 * Exceptions still propagate out of run.
 */
package app.core;

public abstract class SafeRunnable implements Runnable {

    public final CallbackResultHandler errorCallback;

    public abstract void doWork();

    public SafeRunnable() {
        this((CallbackResultHandler) null);
    }

    public SafeRunnable(CallbackResultHandler errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            if (this.errorCallback != null) {
                this.errorCallback.handleError(e);
            }
        }
    }
}
