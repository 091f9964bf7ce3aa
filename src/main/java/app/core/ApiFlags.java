package app.core;

/**
 * Flags of the account accessor interface; none are set.
 */
public final class ApiFlags {
    public static final int flags = 0;

    private ApiFlags() {
    }
}
