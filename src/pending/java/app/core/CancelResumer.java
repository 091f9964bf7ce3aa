package app.core;

public final class CancelResumer extends ContinuationBase implements ChildHandleLink {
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
        onCancelled((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void onCancelled(Throwable th) {
        CancellableJob job = getJob();
        ((CancellableJob) this.resumer).detachChild(job);
    }
}
