/*
 * Instances serve as a Kotlin one-argument function applied to an AnalyticsEvent. invoke casts its
 * argument, sets five fixed keys from the values captured at construction, then merges the
 * optional map.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a media event's result, count, detail, reason and extra, then its own properties.
 */
public final class MediaEventFullAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final MediaWrapper media;
    public final Boolean result;
    public final Integer count;
    public final String detail;
    public final String reason;
    public final String positionSource;
    public final String extra;
    public final String action;
    public final Map properties;

    public MediaEventFullAction(MediaWrapper media, Boolean result, Integer count, String detail, String reason,
                                String positionSource, String extra, String action, Map properties) {
        // Arity 1 tells Kotlin's Lambda base that this function takes one argument.
        super(1);
        this.media = media;
        this.result = result;
        this.count = count;
        this.detail = detail;
        this.reason = reason;
        this.positionSource = positionSource;
        this.extra = extra;
        this.action = action;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object builder) {
        // A null receiver fails with a NullPointerException naming the "$this$report" parameter
        // before any property is set.
        if (builder == null) {
            Intrinsics.throwParameterIsNullNPE("$this$report");
            throw null;
        }
        AnalyticsEvent event = (AnalyticsEvent) builder;
        event.setProperty(result, "result");
        event.setProperty(count, "count");
        event.setProperty(detail, "detail");
        event.setProperty(reason, "reason");
        event.setProperty(extra, "extra");
        // A null map adds nothing; the fixed keys are always set first.
        if (properties != null) {
            event.addProperties(properties);
        }
        // Unit is the result a Kotlin function with no value must return.
        return Unit.INSTANCE;
    }
}
