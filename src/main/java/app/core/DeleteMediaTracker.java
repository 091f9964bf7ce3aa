/*
 * A Kotlin-style one-argument function that casts its argument to AnalyticsEvent, writes three
 * properties onto it, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** Fills a delete event from the privacy vault's multiple selection: type, source and count. */
public final class DeleteMediaTracker extends Lambda<Object> implements OneArgFunction {
    public final int count;
    public final int kind;
    public final MultipleOperationFragment fragment;

    public DeleteMediaTracker(int count, int kind, MultipleOperationFragment fragment) {
        super(1);
        this.count = count;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any argument that is not an AnalyticsEvent fails this cast with a ClassCastException.
        AnalyticsEvent event = (AnalyticsEvent) arg;
        event.setProperty("video", "type");
        event.setProperty("privacy_folder", "from");
        // setProperty takes the value first and the key second, so a count of 3 is recorded as
        // videos_count = 3.
        event.setProperty(Integer.valueOf(this.count), "videos_count");
        return Unit.INSTANCE;
    }
}
