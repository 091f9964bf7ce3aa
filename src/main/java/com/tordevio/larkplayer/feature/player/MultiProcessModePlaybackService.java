/*
 * Playback service variant that reports multi-process mode and, on creation, reports a non-thrown
 * IllegalStateException under the key "play" naming the process and pid.
 */
package com.tordevio.larkplayer.feature.player;

import app.core.AppUtils4;
import app.core.SystemUtils;

public class MultiProcessModePlaybackService extends PlaybackService {
    @Override
    public final void onCreate() {
        super.onCreate();
        SystemUtils.reportErrorWithKey(null, "play", new IllegalStateException("start Service : MultiProcessModePlaybackService，process:" + AppUtils4.getProcessName(this) + " - " + android.os.Process.myPid()));
    }

    @Override
    public final boolean isMultiProcess() {
        return true;
    }
}
