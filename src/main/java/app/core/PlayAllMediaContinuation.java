/*
 * Coroutine body that plays the single MediaWrapper held in playbackState, wrapping it in a
 * one-element list for PlaybackManager2.playMedias.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PlayAllMediaContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final ValueHolder2 playbackState;

    public PlayAllMediaContinuation(ValueHolder2 valueHolder2, Continuation continuation) {
        super(2, continuation);
        this.playbackState = valueHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs its body at once with Unit; the first
        // argument must be a HasPlaybackConfig or the cast throws.
        PlayAllMediaContinuation hasPlaybackConfig = (PlayAllMediaContinuation) create((HasPlaybackConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hasPlaybackConfig.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayAllMediaContinuation(this.playbackState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any playback starts.
        RuntimeChecks.throwOnFailure(obj);
        PlaybackManager2.playMedias(AppHelper2.newArrayListOf(new MediaWrapper[]{(MediaWrapper) this.playbackState.value}));
        return Unit.INSTANCE;
    }
}
