/*
 * Callback that takes a finished Play Services Task and starts a RemoteConfigRetryTask coroutine
 * on a background scope. The updater, work callback and sync config are captured at construction,
 * and each must be non-null when onResult runs.
 */
package app.core;

public final class ResponseHandler {
    /**
     * Work callback handed on to the retry task.
     */
    public final RemoteConfigCallback workManager;
    public final RemoteConfigUpdater owner;
    public final SyncConfig requestParam;

    public ResponseHandler(
            RemoteConfigUpdater remoteConfigUpdater, RemoteConfigCallback workScheduler, SyncConfig syncConfig) {
        this.requestParam = syncConfig;
        this.owner = remoteConfigUpdater;
        this.workManager = workScheduler;
    }

    /**
     * Checks, in this order, the request param, the owner, the work callback and the task; the
     * first null one throws NullPointerException through throwParameterIsNull, and no coroutine
     * starts.
     */
    public final void onResult(com.google.android.gms.tasks.Task task) {
        SyncConfig param = this.requestParam;
        if (param != null) {
            RemoteConfigUpdater syncManager = this.owner;
            if (syncManager != null) {
                RemoteConfigCallback workManager = this.workManager;
                if (workManager != null) {
                    if (task == null) {
                        NullChecks.throwParameterIsNull("it");
                        throw null;
                    }
                    // The scope is made on AppDispatchers.background, so the retry task runs off
                    // the caller's thread, and onResult returns without waiting for it.
                    AppUtils4.launchCoroutine(
                            CoreUtils.createScope(AppDispatchers.background),
                            null,
                            0,
                            new RemoteConfigRetryTask(
                                    task, param, syncManager, workManager, null),
                            3);
                } else {
                    NullChecks.throwParameterIsNull("$workManager");
                    throw null;
                }
            } else {
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            }
        } else {
            NullChecks.throwParameterIsNull("$requestParam");
            throw null;
        }
    }
}
