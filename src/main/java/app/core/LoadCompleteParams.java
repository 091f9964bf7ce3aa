package app.core;

import com.tordevio.larkplayer.module.video.VideoGridFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fields of a video page's load_complete exposure: where it came from, the position it opened at
 * and how many folded entries the list got.
 */
public final class LoadCompleteParams implements Function1<Object, Object> {
    public final int position;
    public final VideoGridFragment fragment;
    public final List folded;

    public LoadCompleteParams(int position, VideoGridFragment fragment, List folded) {
        this.position = position;
        this.fragment = fragment;
        this.folded = folded;
    }

    @Override
    public Object invoke(Object event) {
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) event;
        analyticsEvent.setProperty(fragment.getPositionSource(), "position_source");
        analyticsEvent.setProperty(position, "position");
        analyticsEvent.setProperty(folded.size(), "folded_count");
        return Unit.INSTANCE;
    }
}
