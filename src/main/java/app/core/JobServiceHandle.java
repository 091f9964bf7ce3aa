package app.core;

import android.app.job.JobParameters;

/**
 * The running job of a job service: params is set while the job runs, and both are guarded by
 * lock.
 */
public final class JobServiceHandle {
    public final Object lock = new Object();
    public JobParameters params;
}
