/*
 * Declares the calls that drive one renderer: init sets its index, player id and clock; enable or
 * replaceStream gives it formats and a SampleStream; render advances it to a position; state,
 * ready, ended and stream-end queries report its progress; release ends it.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.SampleStream;

/**
 * A renderer of one track type: enabled with a stream of samples, started, rendered and stopped
 * by the player.
 */
public interface Renderer2 {
    void disable();

    /**
     * The Us-suffixed positions and offsets are microseconds, following the Media3 naming this
     * interface uses; joining and mayRenderStartOfStream tell the renderer how to begin.
     */
    void enable(IntBoolPair configuration, Format[] formats, SampleStream sampleStream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, PeriodId mediaPeriodId) throws Exception;

    void enableMayRenderStartOfStream();

    RendererCapabilities getCapabilities();

    TimelineClock getMediaClock();

    String getName();

    long getReadingPositionUs();

    int getState();

    SampleStream getStream();

    int getTrackType();

    /**
     * The type of the object payload depends on messageType.
     */
    void handleMessage(int messageType, Object object);

    boolean hasReadStreamToEnd();

    void init(int index, PlaybackSessionId playerId, PlayerDefaults clock);

    boolean isCurrentStreamFinal();

    boolean isEnded();

    boolean isReady();

    void maybeThrowStreamError() throws Exception;

    void release();

    void render(long positionUs, long elapsedRealtimeUs);

    void replaceStream(Format[] formats, SampleStream sampleStream, long startPositionUs, long offsetUs, PeriodId mediaPeriodId) throws Exception;

    void reset();

    void resetPosition(long positionUs) throws Exception;

    void setCurrentStreamFinal();

    /**
     * Takes both the current speed and the target speed.
     */
    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed);

    void setTimeline(Timeline timeline);

    void start() throws Exception;

    void stop();
}
