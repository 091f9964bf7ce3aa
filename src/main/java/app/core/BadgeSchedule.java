package app.core;

/**
 * When one shortcut badge entry is shown and hidden, in epoch milliseconds; 0 or less means no
 * alarm for that step.
 */
public final class BadgeSchedule {
    public final long showAt;
    public final long hideAt;

    public BadgeSchedule(long showAt, long hideAt) {
        this.showAt = showAt;
        this.hideAt = hideAt;
    }
}
