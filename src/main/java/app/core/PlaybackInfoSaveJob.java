/*
 * Coroutine body that stamps a media wrapper: it sets queueIndex to the given int and scanStatus
 * to 1, and stores the two longs, joined by a comma, in fileSnapshot. invoke creates a fresh copy
 * through create, carrying the same four captured values, runs its invokeSuspend once and returns
 * Unit. The body never suspends.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Marks a wrapper as validated: its check version, status 1, and a "size,modified" file snapshot.
 */
public final class PlaybackInfoSaveJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final MediaWrapper wrapper;
    public final int position;
    public final long startTime;
    public final long endTime;

    public PlaybackInfoSaveJob(MediaWrapper mediaWrapper, int i, long j, long j2, Continuation continuation) {
        super(2, continuation);
        this.wrapper = mediaWrapper;
        this.position = i;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies all four captured fields onto the new continuation, so each run works from
        // its own instance.
        PlaybackInfoSaveJob playbackInfoSaveJob = (PlaybackInfoSaveJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playbackInfoSaveJob.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new PlaybackInfoSaveJob(wrapper, position, startTime, endTime, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any field of the wrapper is
        // touched.
        RuntimeChecks.throwOnFailure(obj);

        int i = position;
        MediaWrapper mediaWrapper = wrapper;
        mediaWrapper.queueIndex = i;
        mediaWrapper.scanStatus = 1;
        StringBuilder sb = new StringBuilder();
        sb.append(startTime);
        sb.append(',');
        // For startTime 2048 and endTime 99 the snapshot is "2048,99".
        sb.append(endTime);

        mediaWrapper.fileSnapshot = sb.toString();

        return Unit.INSTANCE;
    }
}
