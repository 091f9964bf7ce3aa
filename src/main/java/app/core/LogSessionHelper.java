/*
 * Copies a playback session's log session id into a codec's media format under "log-session-id",
 * skipping the sentinel LOG_SESSION_ID_NONE.
 */
package app.core;

import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;

public abstract class LogSessionHelper {
    @DoNotInline
    public static void applyLogSessionId(CodecConfiguration configuration, PlaybackSessionId playbackSessionId) {
        LogSessionIdHolder holder = playbackSessionId.sessionIdHolder;
        // Fails with NullPointerException here if the session has no holder.
        holder.getClass();
        LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
        LogSessionId sessionId = holder.logSessionId;
        if (!sessionId.equals(noneId)) {
            configuration.mediaFormat.setString("log-session-id", sessionId.getStringId());
        }
    }
}
