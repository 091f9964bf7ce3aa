/*
 * Posted step that reports a rendered video frame. It reaches the ExoPlayer behind the
 * dispatcher's listener and sends analytics event 26 with the output object and time. If that
 * object is still the player's video output, it sends player event 26 too.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImplAccess;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollectorAccess;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListenerAccess;

public final class PlayerEventRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher owner;
    public final Object payload;
    public final long timeUs;

    public PlayerEventRunnable(
            VideoRendererEventListener.EventDispatcher owner, Object payload, long timeUs) {
        this.owner = owner;
        this.payload = payload;
        this.timeUs = timeUs;
    }

    @Override
    public void run() {
        VideoRendererEventListener.EventDispatcher diff = owner;
        // The dispatcher must be non-null; getClass throws otherwise.
        diff.getClass();
        int tempPayload = AndroidAudio.SDK_INT;
        // The listener must be a VideoSurfaceCallbacks and the player's collector a
        // DefaultAnalyticsCollector; either cast fails with ClassCastException otherwise.
        VideoSurfaceCallbacks callbacks = (VideoSurfaceCallbacks) VideoRendererEventListenerAccess.getListener(diff);
        ExoPlayer player = callbacks.owner;
        DefaultAnalyticsCollector handler = (DefaultAnalyticsCollector) player.getAnalyticsCollector();
        AnalyticsListener.EventTime eventTime = DefaultAnalyticsCollectorAccess.generateCurrentPlayerMediaPeriodEventTime(handler);
        DefaultAnalyticsCollectorAccess.sendEvent(handler, eventTime, 26, new RenderedFrameEvent(eventTime, payload, timeUs));
        // Identity comparison: only the exact output object passed in counts, so a frame from a
        // replaced output sends only the analytics event.
        if (ExoPlayerImplAccess.getVideoOutput(player) == payload) {
            SplashDelegateImpl delegate = new SplashDelegateImpl(1);
            ExoPlayerImplAccess.sendEvent(player, 26, delegate);
        }
    }
}
