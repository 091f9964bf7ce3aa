package app.core;

/**
 * The list of completion nodes of a job; as a job state it is active and is its own list.
 */
public final class CancellationHandle extends SentinelListNode implements CompletionHandler {
    @Override
    public final CancellationHandle getExceptionHandler() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
