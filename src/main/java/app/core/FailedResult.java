package app.core;

/**
 * What a coroutine that threw completes its job with.
 */
public final class FailedResult extends FailedState {
    public FailedResult(Throwable cause) {
        super(cause, false);
    }
}
