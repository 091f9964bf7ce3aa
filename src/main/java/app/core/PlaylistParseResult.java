package app.core;

/**
 * What PlaylistFiles.parseMediaInfo gives for one playlist entry: a PlaylistParseSuccess or a
 * PlaylistParseError.
 */
public abstract class PlaylistParseResult {
    public final String uriString;

    public PlaylistParseResult(String uriString) {
        this.uriString = uriString;
    }
}
