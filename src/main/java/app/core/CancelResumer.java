/*
 * Job completion node that links a child job to its parent resumer. An exception reported to it
 * cancels the job returned by getJob, and completion detaches that job from the resumer.
 */
package app.core;

import kotlin.Unit;

public final class CancelResumer extends JobNode implements ChildHandleLink {
    public final ParentJobRef resumer;

    public CancelResumer(CancellableJob cancellableJob) {
        this.resumer = cancellableJob;
    }

    @Override
    public final boolean handleException(Throwable th) {
        return getJob().cancel(th);
    }

    @Override
    public final Object invoke(Object obj) {
        onCompleted((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCompleted(Throwable th) {
        CancellableJob job = getJob();
        ((CancellableJob) this.resumer).detachChild(job);
    }
}
