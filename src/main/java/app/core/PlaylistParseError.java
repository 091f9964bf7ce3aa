package app.core;

/**
 * A playlist entry that could not be read: the reason and its code (see
 * PlaylistFiles.parseMediaInfo).
 */
public final class PlaylistParseError extends PlaylistParseResult {
    public final String message;
    public final int code;

    public PlaylistParseError(String uriString, String message, int code) {
        super(uriString);
        this.message = message;
        this.code = code;
    }
}
