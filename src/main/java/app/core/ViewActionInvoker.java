package app.core;

/**
 * Listener event that casts its target to BooleanTarget and calls update with the stored
 * milliseconds and activeStatus, in that order.
 */
public final class ViewActionInvoker implements ListenerEvent {
    public final int milliseconds;
    public final int activeStatus;

    public ViewActionInvoker(int i, int i2) {
        this.milliseconds = i;
        this.activeStatus = i2;
    }

    @Override
    public final void invoke(Object target) {
        ((BooleanTarget) target).update(this.milliseconds, this.activeStatus);
    }
}
