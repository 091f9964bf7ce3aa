/*
 * Wraps a Renderer and forwards most lifecycle, stream and state calls to it unchanged. The
 * wrapper acts as its own RendererCapabilities, so format support goes through enabledCheck: when
 * that returns false, supportsFormat reports 0 for every format. Listener, playback speed,
 * release, clearListener and enableMayRenderStartOfStream are no-ops and do not reach the
 * delegate. Calls that can throw checked exceptions rethrow the original Throwable through
 * sneakyThrow.
 */
package app.core;

import androidx.media3.exoplayer.source.SampleStream;

import androidx.media3.common.Format;
import kotlin.jvm.functions.Function0;

public final class RendererWrapper
implements Renderer2,
RendererCapabilities {
    public final Renderer delegate;
    /**
     * Invoked on every supportsFormat call, and its result is cast to Boolean.
     */
    public final Function0 enabledCheck;

    public RendererWrapper(Renderer renderer, RendererEnabledCheck rendererEnabledCheck) {
        this.delegate = renderer;
        this.enabledCheck = rendererEnabledCheck;
    }

    @Override
    public final void clearListener() {
    }

    @Override
    public final void disable() {
        this.delegate.disable();
    }

    @Override
    public final void enable(IntBoolPair configuration, Format[] formats, SampleStream sampleStream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, PeriodId mediaPeriodId) {
        try {
            this.delegate.enable(configuration, formats, sampleStream, positionUs, joining, mayRenderStartOfStream, startPositionUs, offsetUs, mediaPeriodId);
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // delegate's own exception propagates.
            throw RendererWrapper.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @Override
    public final void enableMayRenderStartOfStream() {
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        // Returning this sends capability queries through this class's supportsFormat and its
        // enabledCheck gate.
        return this;
    }

    @Override
    public final TimelineClock getMediaClock() {
        return this.delegate.getMediaClock();
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }

    @Override
    public final long getReadingPositionUs() {
        return this.delegate.getReadingPositionUs();
    }

    @Override
    public final int getState() {
        return this.delegate.getState();
    }

    @Override
    public final SampleStream getStream() {
        return this.delegate.getStream();
    }

    @Override
    public final int getTrackType() {
        return this.delegate.getTrackType();
    }

    @Override
    public final void handleMessage(int messageType, Object object) {
        this.delegate.handleMessage(messageType, object);
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return this.delegate.hasReadStreamToEnd();
    }

    @Override
    public final void init(int index, PlaybackSessionId playerId, PlayerDefaults clock) {
        this.delegate.init(index, playerId, clock);
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return this.delegate.isCurrentStreamFinal();
    }

    @Override
    public final boolean isEnded() {
        return this.delegate.isEnded();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void maybeThrowStreamError() {
        try {
            this.delegate.maybeThrowStreamError();
        } catch (Throwable throwable) {
            throw RendererWrapper.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        this.delegate.render(positionUs, elapsedRealtimeUs);
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream sampleStream, long startPositionUs, long offsetUs, PeriodId mediaPeriodId) {
        try {
            this.delegate.replaceStream(formats, sampleStream, startPositionUs, offsetUs, mediaPeriodId);
        } catch (Throwable throwable) {
            throw RendererWrapper.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void resetPosition(long positionUs) {
        try {
            this.delegate.resetPosition(positionUs);
        } catch (Throwable throwable) {
            throw RendererWrapper.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @Override
    public final void setCurrentStreamFinal() {
        this.delegate.setCurrentStreamFinal();
    }

    @Override
    public final void setListener(RendererListener listener) {
    }

    @Override
    public final void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }

    @Override
    public final void setTimeline(Timeline timeline) {
        this.delegate.setTimeline(timeline);
    }

    @Override
    public final void start() {
        try {
            this.delegate.start();
        } catch (Throwable throwable) {
            throw RendererWrapper.<RuntimeException>sneakyThrow(throwable);
        }
    }

    @Override
    public final void stop() {
        this.delegate.stop();
    }

    @Override
    public final int supportsFormat(Format format) {
        // When the check returns false, every format reports 0. When it returns true, the delegate
        // decides.
        return ((Boolean)this.enabledCheck.invoke()).booleanValue() ? this.delegate.supportsFormat(format) : 0;
    }

    @Override
    public final int supportsMixedMimeTypeAdaptation() {
        try {
            return this.delegate.supportsMixedMimeTypeAdaptation();
        } catch (Throwable throwable) {
            throw RendererWrapper.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // rethrows the delegate's checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is required.
        // The cast is erased, and the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
