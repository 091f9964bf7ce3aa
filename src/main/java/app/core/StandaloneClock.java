/*
 * Keeps a playback position that advances on its own. Before start it reports baseUs. Once
 * started, it adds the elapsed realtime since startedAtMs, scaled by playbackParameters.
 * resetPosition rebases the position and restarts the elapsed count. setPlaybackParameters first
 * folds the time already elapsed into baseUs, so a speed change affects only later time.
 */
package app.core;

import android.os.SystemClock;

import app.core.PlaybackParameters;

public final class StandaloneClock implements PlayerPlaybackControl {
    public boolean started;
    public PlaybackParameters playbackParameters;
    public long baseUs;
    public long startedAtMs;

    public final PlayerDefaults clock;

    public StandaloneClock(HandlerFactory handlerFactory) {
        clock = handlerFactory;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    public final void resetPosition(long j) {
        this.baseUs = j;
        // The elapsed count restarts only while running. A stopped clock gets startedAtMs when
        // start is called.
        if (this.started) {
            this.clock.getClass();
            this.startedAtMs = SystemClock.elapsedRealtime();
        }
    }

    public final void start() {
        // Repeated start calls do nothing, so a running clock keeps its original startedAtMs.
        if (!this.started) {
            this.clock.getClass();
            this.startedAtMs = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        long baseUs = this.baseUs;
        if (this.started) {
            this.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startedAtMs;
            // At speed 1.0 milliseconds convert straight to microseconds, e.g. 250 ms gives 250000
            // µs; other speeds go through playbackParameters.getMediaTimeUsForPlayoutTimeMs.
            baseUs += this.playbackParameters.speed == 1.0f
                    ? AndroidAudio.msToUs(elapsedRealtime) : this.playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedRealtime);
        }
        return baseUs;
    }

    @Override
    public final boolean hasSkippedSilenceSinceLastCall() {
        return false;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (this.started) {
            // For example, at speed 1.0 with base 0, 2000 ms later 2000000 µs becomes the new
            // base. A new speed of 2.0 then applies only to time after that point.
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }
}
