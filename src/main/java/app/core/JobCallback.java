/*
 * Declares job start, stop by start id returning a boolean, and intent handling.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
   void onStartJob(JobParameters params);

   boolean onStopJob(int startId);

   void onHandleIntent(Intent intent);
}
