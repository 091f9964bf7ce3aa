package app.core;

import android.app.Activity;

import kotlin.coroutines.Continuation;

/**
 * A task that runs against an activity and may suspend; SuspendCallbackContinuation re-enters run
 * when it resumes.
 */
public abstract class ActivityTask {
    public static Object run(ActivityTask task, Activity activity, Continuation continuation) {
        return task.run(activity, continuation);
    }

    public abstract Object run(Activity activity, Continuation continuation);
}
