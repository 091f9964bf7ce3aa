package app.core;

/**
 * Shared defaults of the split-install sessions.
 */
public final class Constants {
    /** The status of a session that has not reported one yet (unknown). */
    public static final int defaultValue = 0;

    private Constants() {
    }
}
