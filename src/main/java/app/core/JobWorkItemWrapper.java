/*
 * Pairs one JobWorkItem with the job service handle that received it. getIntent returns the item's
 * intent. refreshIntent marks the item complete on the service's current JobParameters.
 */
package app.core;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class JobWorkItemWrapper implements IntentHost {
    public final JobWorkItem workItem;
    public final JobServiceHandle service;

    public JobWorkItemWrapper(JobServiceHandle service, JobWorkItem workItem) {
        this.service = service;
        this.workItem = workItem;
    }

    @Override
    public void refreshIntent() {
        // Reads params while holding the service lock. When params is null, the item is left
        // without a completeWork call.
        synchronized (service.lock) {
            JobParameters jobParameters = service.params;
            if (jobParameters != null) {
                jobParameters.completeWork(workItem);
            }
        }
    }

    @Override
    public Intent getIntent() {
		return workItem.getIntent();
	}
}
