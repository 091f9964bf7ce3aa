package app.core;

/**
 * The state of a job that is finishing: cancelling, or waiting for its children to complete. A
 * CancellableJob completes at once and never enters it.
 */
public final class FinishingState {
    public final boolean cancelling;

    public FinishingState(boolean cancelling) {
        this.cancelling = cancelling;
    }

    public final boolean isCancelling() {
        return cancelling;
    }
}
