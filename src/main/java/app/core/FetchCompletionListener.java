/*
 * Starts the remote config fetch once an earlier task completes, whatever that task's outcome. The
 * fetch task is then handed to a ResponseHandler built from the updater, host and sync config.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Once the fetch settings are stored, fetches and activates remote config; the result goes to a
 * ResponseHandler for the request.
 */
public final class FetchCompletionListener implements OnCompleteListener {
    public final RemoteConfigUpdater updater;
    public final ConfigReader reader;
    public final RemoteConfigCallback host;
    public final SyncConfig syncConfig;

    public FetchCompletionListener(RemoteConfigUpdater updater, ConfigReader reader, RemoteConfigCallback host, SyncConfig syncConfig) {
        this.updater = updater;
        this.reader = reader;
        this.host = host;
        this.syncConfig = syncConfig;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // The completed task passed in is not inspected, so the fetch starts even after a failed
        // earlier step.
        com.google.android.gms.tasks.Task fetchTask = this.reader.fetch();
        ResponseHandler handler = new ResponseHandler(this.updater, this.host, this.syncConfig);
        OnCompleteListener listener = done -> handler.onResult(fetchTask);
        // Runs on the reader's executor. The handler reads the captured fetchTask, which is the
        // same task the listener receives.
        fetchTask.addOnCompleteListener(this.reader.executor, listener);
    }
}
