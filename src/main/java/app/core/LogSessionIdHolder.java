package app.core;

import android.media.metrics.LogSessionId;

/** Holds a platform LogSessionId (API 31 and up); DEFAULT holds LOG_SESSION_ID_NONE. */
public final class LogSessionIdHolder {
    public static final LogSessionIdHolder DEFAULT = new LogSessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId logSessionId;

    public LogSessionIdHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
