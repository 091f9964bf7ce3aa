package app.core;

/**
 * Reports one action on a playlist, with its source, id, name and song count.
 */
public final class PlaylistReporter {
    private PlaylistReporter() {
    }

    public static void report(String action, String source, String playlistId, String playlistName, long count) {
        Analytics3.logPlaylistOptional(action, source, playlistId, playlistName, (int) count, "normal", null);
    }
}
