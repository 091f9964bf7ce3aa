package app.core;

/**
 * The number of rows the songs list showed when its page was last reported.
 */
public final class SongCountCache {
    public static int songCount;

    private SongCountCache() {
    }
}
