/*
 * Kotlin four-argument lambda that reports a play_stop event to the PlayEventReporter. It chooses
 * a stop reason from the message and from whether playback was set to play when ready.
 */
package app.core;

import com.alvatix.exoplayer.impl.VideoPlayInfo;
import kotlin.jvm.internal.Lambda;

public final class PlayStopReporter extends Lambda implements RangeListener {
    public final PlayEventReporter reporter;

    public PlayStopReporter(PlayEventReporter playEventReporter) {
        super(4);
        this.reporter = playEventReporter;
    }

    @Override
    public final void onRangeChanged(Object infoArg, Object messageArg, Number intArg, Number longArg) {
        VideoPlayInfo videoPlayInfo = (VideoPlayInfo) infoArg;
        String message = (String) messageArg;
        Integer intValue = (Integer) intArg;
        Long longValue = (Long) longArg;
        // A null info throws at once, so nothing is reported.
        if (videoPlayInfo == null) {
            Checks.throwParameterIsNull("info");
            throw null;
        }
        SystemUtils.isDebugLoggerEnabled();
        // A non-empty message gives stop_recovery_from_crash. With no message, playWhenReady true
        // gives stop_recovery_playing and false gives stop_recovery.
        String stopReason = (message != null && message.length() != 0) || !videoPlayInfo.playWhenReady
                ? (message != null && message.length() != 0 ? "stop_recovery_from_crash" : "stop_recovery")
                : "stop_recovery_playing";
        this.reporter.sendEvent("play_stop", videoPlayInfo, false, null, message, stopReason, intValue, longValue);
    }
}
