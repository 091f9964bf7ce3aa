/*
 * A one-argument function for an event-filling block. invoke rejects a null receiver, sets the
 * from and delete_source properties from the values captured at construction, and returns Unit.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 fills a "delete_media_succeed" event: where the delete came from, and whether the source
 * file went with it.
 */
public final class DeleteSucceededAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final String from;
    public final MediaWrapper media;
    public final boolean deleteSource;

    public DeleteSucceededAction(int kind, String from, MediaWrapper media, boolean deleteSource) {
        super(1);
        this.kind = kind;
        this.from = from;
        this.media = media;
        this.deleteSource = deleteSource;
    }

    @Override
    public final Object invoke(Object builder) {
        // A null receiver throws through Intrinsics.throwParameterIsNullNPE, which names the
        // parameter $this$report. Because that call throws, the throw null after it is only there
        // for the compiler's flow rules.
        if (builder == null) {
            Intrinsics.throwParameterIsNullNPE("$this$report");
            throw null;
        }
        AnalyticsEvent event = (AnalyticsEvent) builder;
        event.setProperty(from, "from");
        // deleteSource is boxed to a Boolean, so the event carries true or false rather than text.
        event.setProperty(deleteSource, "delete_source");
        return Unit.INSTANCE;
    }
}
