package app.core;

/**
 * Shared defaults of the split-install sessions.
 */
public final class Constants {
    /** The status of a session that has not reported one yet (unknown). */
    public static final int defaultValue = 0;

    /** The listener registries that session states go to, in this order. */
    public SyncRegistry primaryHub;
    public SyncRegistry secondaryHub;

    private Constants() {
    }
}
