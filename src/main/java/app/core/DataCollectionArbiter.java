package app.core;

/**
 * Whether crash data may be collected; approval completes once the user's choice allows it.
 */
public final class DataCollectionArbiter {
    public final CompletableTask approval = new CompletableTask();

    public final boolean isEnabled() {
        return approval.isComplete();
    }
}
