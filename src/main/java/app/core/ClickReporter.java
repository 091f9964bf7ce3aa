package app.core;

import com.tordevio.v4.gui.model.RemoteContent;

/**
 * Reports a trending card that came into view, with its one-based position, in the same form as
 * the artist cards.
 */
public final class ClickReporter {
    private ClickReporter() {
    }

    public static void reportClick(int position, RemoteContent content, String source, String contentType, String sourceTag) {
        Analytics3.logExposurePlaylist(SourceHelper.buildSource(source, contentType, content.getAction()), null,
                content.getTitle(), contentType, position, sourceTag, Analytics3.getUrlQueryParam(content.getAction()),
                content.getId());
    }
}
