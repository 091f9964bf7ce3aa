package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a push's content to its report: kind 0 gives the content source, the lyrics path and the
 * title.
 */
public final class ReportExtras extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final String contentSource;
    public final String lyricsPath;
    public final String title;

    public ReportExtras(int kind, String contentSource, String lyricsPath, String title) {
        super(1);
        this.kind = kind;
        this.contentSource = contentSource;
        this.lyricsPath = lyricsPath;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent event = (AnalyticsEvent) obj;
        event.setProperty(this.contentSource, "content_source");
        event.setProperty(this.lyricsPath, "lyrics_path");
        event.setProperty(this.title, "title");
        return Unit.INSTANCE;
    }
}
