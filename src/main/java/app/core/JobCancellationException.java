package app.core;

import java.util.concurrent.CancellationException;

/**
 * The cause that a job is cancelled with when no cause was given; it names the job.
 */
public final class JobCancellationException extends CancellationException {
    public final transient CollectorRef job;

    public JobCancellationException(String message, Throwable cause, CollectorRef job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }
}
