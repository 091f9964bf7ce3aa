/*
 * Serves in two roles. As a JobNode, its completion handler switches on kind: kind 0 passes the
 * completion cause to a one-argument function, and any other kind resumes a coroutine continuation
 * with Unit. As a Play services task listener, it forwards success, failure or cancellation to
 * resultTask, which must be set before the source task settles.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ContinuationCallback extends JobNode implements com.google.android.gms.tasks.OnSuccessListener<Object>,
        com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCanceledListener {
    public final int kind;
    public final Object target;
    /** As a task listener: the continuation that runs on the source task, and the task it settles. */
    public Object continuation;
    public CompletableTask resultTask;

    public ContinuationCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every kind goes to onCompleted, and the choice by kind is made there.
        switch (this.kind) {
            case 0:
                onCompleted((Throwable) obj);
                return unit;
            default:
                onCompleted((Throwable) obj);
                return unit;
        }
    }

    @Override
    public final void onCompleted(Throwable th) {
        switch (this.kind) {
            case 0:
                ((OneArgFunction) this.target).invoke(th);
                return;
            default:
                ((Continuation) this.target).resumeWith(Unit.INSTANCE);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public final void onFailure(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public final void onCanceled() {
        resultTask.cancel();
    }
}
