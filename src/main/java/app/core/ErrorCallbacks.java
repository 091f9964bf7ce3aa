package app.core;

/**
 * The error handler that background work falls back to: the failure is logged and reported.
 */
public final class ErrorCallbacks {
    public static final ErrorCallback DEFAULT = new ErrorCallback() {
        @Override
        public void onError(Exception exception) {
            SystemUtils.logException(exception);
        }
    };

    private ErrorCallbacks() {
    }
}
