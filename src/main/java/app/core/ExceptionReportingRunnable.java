/*
 * Runnable base whose subclasses put their work in execute(). run() catches any Exception thrown
 * there and passes it to the optional errorHandler, or drops it when no handler was given.
 */
package app.core;

public abstract class ExceptionReportingRunnable implements Runnable {

    public final CallbackResultHandler errorHandler;

    public ExceptionReportingRunnable() {
        this.errorHandler = null;
    }

    public ExceptionReportingRunnable(CallbackResultHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            if (null != errorHandler) {
                errorHandler.onError(exception);
            }
        }
    }

    public abstract void execute();
}
