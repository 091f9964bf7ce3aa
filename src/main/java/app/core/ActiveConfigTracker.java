package app.core;

/**
 * The names of the activities that the active config switches on, comma separated, or null.
 */
public final class ActiveConfigTracker {
    public static volatile String activeNames;

    private ActiveConfigTracker() {
    }

    public static void setActiveNames(String names) {
        activeNames = names;
    }
}
