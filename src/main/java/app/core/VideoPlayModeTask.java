/*
 * Applies a new play mode for video or audio to the controller's counters and, unless skipPersist
 * is set, saves it to preferences. The queue job is relaunched only when the mode crosses between
 * 0 and nonzero: changing the audio mode from 2 to 3 keeps both nonzero and skips launchJob, while
 * 0 to 2 launches it. get() always returns Boolean.TRUE.
 */
package app.core;

public final class VideoPlayModeTask implements Task4 {

    public final PlaybackController2 controller;
    public final boolean video;
    public final int playMode;
    public final boolean skipPersist;

    public VideoPlayModeTask(PlaybackController2 playbackController2, boolean z, int i, boolean z2) {
        this.controller = playbackController2;
        this.video = z;
        this.playMode = i;
        this.skipPersist = z2;
    }

    @Override
    public final Object get() {
        PlaybackController2 playbackController2 = this.controller;
        CounterState counters = playbackController2.counter;
        SystemUtils.isDebugLoggerEnabled();
        boolean z = this.video;
        int i = this.playMode;
        boolean z2 = this.skipPersist;
        boolean z3 = true;
        if (z) {
            // z3 ends up false when both the old and new modes are 0 or both are nonzero; the
            // comparison uses the counter value read before it is overwritten on the next line.
            if ((i == 0) == (counters.secondary == 0)) {
                z3 = false;
            }
            // Video modes are kept in counters.secondary and audio modes in counters.primary.
            counters.secondary = i;
            if (!z2) {
                AppPrefs.getPrefs().edit().putInt("key_video_play_mode", i).apply();
            }
        } else {
            if ((i == 0) == (counters.primary == 0)) {
                z3 = false;
            }
            counters.primary = i;
            if (!z2) {
                AppPrefs.setAudioPlayMode(i);
            }
        }
        if (z3) {
            playbackController2.mediaQueueManager.launchJob();
        }
        return Boolean.TRUE;
    }
}
