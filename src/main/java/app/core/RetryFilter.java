package app.core;

/**
 * childCancelled always returns false, so a failing child never cancels this job.
 */
public final class RetryFilter extends kotlinx.coroutines.JobImpl {
    public RetryFilter(kotlinx.coroutines.Job scope) {
        super(scope);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
