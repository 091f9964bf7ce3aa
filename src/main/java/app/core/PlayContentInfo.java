package app.core;

/**
 * The content that the current audio session was started from: its id, type and source, as they
 * go out with the play reports.
 */
public final class PlayContentInfo {
    public final String contentId;
    public final String contentType;
    public final String contentSource;

    public PlayContentInfo(String contentId, String contentType, String contentSource) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.contentSource = contentSource;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentSource() {
        return contentSource;
    }
}
