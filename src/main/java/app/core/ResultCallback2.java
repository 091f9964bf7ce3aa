package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * A continuation that Task.continueWith and Task.continueWithTask run once the task completes.
 */
public interface ResultCallback2 extends Continuation {
    Object handleResult(Task task) throws Exception;

    @Override
    default Object then(Task task) throws Exception {
        return handleResult(task);
    }
}
