/*
 * Coroutine body that runs PlaybackErrorPermissionJobKt.playbackErrorPermissionJob for the given
 * fragment and error detail. invoke builds a fresh copy through create and starts it.
 * invokeSuspend is a two-state machine on label: state 0 calls the suspend function, and state 1
 * is entered when it resumes. Both states first pass the resume value to
 * RuntimeChecks.throwOnFailure.
 */
package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;
import com.tordevio.v4.gui.fragment.PlayerFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body that asks for the permission that a playback error needs, from the player fragment. */
public final class PlaybackErrorPermissionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerFragment fragment;
    public final PlaybackExceptionDetail detail;
    public int label;

    public PlaybackErrorPermissionJob(PlayerFragment fragment, PlaybackExceptionDetail detail, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and only the continuation is kept. A new instance is
        // built, so each invocation starts with its own label at 0.
        return ((PlaybackErrorPermissionJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackErrorPermissionJob(this.fragment, this.detail, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            RuntimeChecks.throwOnFailure(obj);
            // label is set before the call, so a resume after suspension enters the label 1 branch
            // instead of calling the function again.
            this.label = 1;
            if (PlaybackErrorPermissionJobKt.playbackErrorPermissionJob(this.fragment, this.detail, this) == suspended) {
                // Returning the suspension marker tells the caller the work is still pending;
                // completion arrives through a later resume.
                return suspended;
            }
        } else if (this.label == 1) {
            RuntimeChecks.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
