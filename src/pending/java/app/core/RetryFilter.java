package app.core;

/**
 * canHandle always returns false, so this filter never claims any throwable.
 */
public final class RetryFilter extends RetryBase {
    public RetryFilter(RetryScope scope) {
        super(scope);
    }

    @Override
    public final boolean canHandle(Throwable th) {
        return false;
    }
}
