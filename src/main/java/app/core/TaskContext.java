package app.core;

import android.content.Context;

/**
 * What the app-update tasks run with: the app's context, its package name and the update
 * parameters that the component provides.
 */
public final class TaskContext {
    public final Context context;
    public final TaskParams params;
    public final String packageName;
    /** The connection to the store's update service; null while the store is not there to connect to. */
    public UpdateServiceConnection connection;

    public TaskContext(Context context, TaskParams params) {
        this.context = context;
        this.params = params;
        this.packageName = context.getPackageName();
    }
}
