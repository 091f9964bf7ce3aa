/*
 * Wraps four values captured at construction as a Kotlin one-argument function that writes them
 * onto an AnalyticsEvent as position, duration, action and content_url, then returns Unit. The
 * fields never change, so invoke can run on several events.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds the playback position, the duration, the action and the content url to a play event.
 */
public final class PlaybackProgressAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final long currentPosition;
    public final long duration;
    public final String action;
    public final String contentUrl;

    public PlaybackProgressAction(long currentPosition, long duration, String action, String contentUrl) {
        super(1);
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.action = action;
        this.contentUrl = contentUrl;
    }

    @Override
    public final Object invoke(Object builder) {
        // A null argument throws a NullPointerException naming "$this$report" before any property
        // is set.
        if (builder == null) {
            Intrinsics.throwParameterIsNullNPE("$this$report");
            throw null;
        }
        // Any argument that is not an AnalyticsEvent fails here with a ClassCastException.
        AnalyticsEvent event = (AnalyticsEvent) builder;
        event.setProperty(currentPosition, "position");
        event.setProperty(duration, "duration");
        event.setProperty(action, "action");
        event.setProperty(contentUrl, "content_url");
        return Unit.INSTANCE;
    }
}
