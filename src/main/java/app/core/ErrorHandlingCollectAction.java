/*
 * Runs as a suspendable state machine in which label records how far the body has got. On its
 * first run it sets label to 1 and starts collectDistinctMedia. If that call suspends, the
 * suspension marker is returned, and the later resume re-enters with label 1, only rethrows a
 * failure, and finishes.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine that keeps the media cache in step with the repository's media flow; it runs
 * collectDistinctMedia until it is cancelled.
 */
public final class ErrorHandlingCollectAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaRepository repository;
    public int label;

    public ErrorHandlingCollectAction(MediaRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorHandlingCollectAction(this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance through create, so runs never share a label.
        return ((ErrorHandlingCollectAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label is advanced before the call so that a resume after suspension lands in
                // case 1 rather than starting the collection again.
                this.label = 1;
                Object outcome = ErrorHandlingCollectActionKt.collectDistinctMedia(this.repository, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means the machine was resumed without first being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
