package app.core;

/**
 * Play counters kept for the whole process.
 */
public final class PlayCounter {
    public static int count;
    public static int level;

    private PlayCounter() {
    }
}
