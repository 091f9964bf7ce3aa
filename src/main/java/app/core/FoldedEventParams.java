package app.core;

import com.tordevio.larkplayer.media.FoldedMediaWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds what a folded (collapsed) category is to its click (kind 0) or exposure (kind 1) event: its
 * key and how many media it holds.
 */
public final class FoldedEventParams implements Function1<Object, Object> {
    public final FoldedMediaWrapper folded;
    public final int kind;

    public FoldedEventParams(FoldedMediaWrapper folded, int kind) {
        this.folded = folded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) event;
        analyticsEvent.setProperty(folded.getKey(), "category_key");
        analyticsEvent.setProperty(folded.getCount(), "media_count");
        return Unit.INSTANCE;
    }
}
