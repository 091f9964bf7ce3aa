package app.core;

/**
 * Counts the library searches that were reported in this process.
 */
public final class SearchLogger {
    public static int loggedCount;

    public static void onSearchLogged() {
        loggedCount++;
    }
}
