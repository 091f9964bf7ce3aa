package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Fills a "speed_adjustment_succeed" event with the chosen speed and whether the user picked it.
 * Kind 4 comes from the player sheet; the other form from the current media.
 */
public final class SpeedReportAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Float speed;
    public final boolean fromUser;

    public SpeedReportAction(int kind, PlayerSheetController controller, Float speed, boolean fromUser) {
        super(1);
        this.kind = kind;
        this.target = controller;
        this.speed = speed;
        this.fromUser = fromUser;
    }

    public SpeedReportAction(Float speed, boolean fromUser, MediaWrapper media) {
        super(1);
        this.kind = 0;
        this.target = media;
        this.speed = speed;
        this.fromUser = fromUser;
    }

    @Override
    public final Object invoke(Object builder) {
        if (builder == null) {
            Intrinsics.throwParameterIsNullNPE("$this$report");
            throw null;
        }
        AnalyticsEvent event = (AnalyticsEvent) builder;
        event.setProperty(speed, "speed");
        event.setProperty(fromUser ? "user" : "auto", "trigger");
        return Unit.INSTANCE;
    }
}
