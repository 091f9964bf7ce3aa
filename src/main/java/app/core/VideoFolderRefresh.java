/*
 * A coroutine body that makes the video folder fragment reload its folders. invoke creates a fresh
 * instance bound to the same fragment and runs its body once, without suspending.
 */
package app.core;

import com.tordevio.larkplayer.module.video.VideoFolderFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class VideoFolderRefresh extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoFolderFragment fragment;

    public VideoFolderRefresh(VideoFolderFragment videoFolderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoFolderFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, otherwise the cast throws
        // ClassCastException.
        VideoFolderRefresh block = (VideoFolderRefresh) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance, so a coroutine run never shares state with an earlier
        // one.
        return new VideoFolderRefresh(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any folder loading starts.
        RuntimeChecks.throwOnFailure(obj);
        int state = VideoFolderFragment.DEFAULT_INT;
        // Runs directly on whatever thread resumes this coroutine.
        this.fragment.loadFolders();
        return Unit.INSTANCE;
    }
}
