package app.core;

/**
 * Small helpers for building texts piece by piece.
 */
public final class StringHelpers {
    public static StringBuilder builderOf(String start, String next) {
        return new StringBuilder(start).append(next);
    }
}
