package app.core;

/**
 * The error that a consent form reports when it is dismissed; null when there was none.
 */
public final class UpdateResult {
    public final int errorCode;
    public final String message;

    public UpdateResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
