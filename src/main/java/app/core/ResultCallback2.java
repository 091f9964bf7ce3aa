package app.core;

import com.google.android.gms.tasks.Task;

/**
 * A continuation that Task.continueWith and Task.continueWithTask run once the task completes.
 */
public interface ResultCallback2 {
    Object handleResult(Task task) throws Exception;
}
