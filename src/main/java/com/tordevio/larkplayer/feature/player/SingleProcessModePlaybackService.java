package com.tordevio.larkplayer.feature.player;

/** The playback service when it runs in the app's main process. */
public class SingleProcessModePlaybackService extends PlaybackService {
    @Override
    public final boolean isMultiProcess() {
        return false;
    }
}
