/*
 * Base binder stub for the update service's callback interface, registered under its interface
 * descriptor with the value 1. Each callback first releases the task source from the manager's
 * connection and then logs the callback's name with an empty argument list.
 */
package app.core;

import android.os.Bundle;

public abstract class AppUpdateServiceCallback extends BundleCallbackStub {
    public final CallbackResultHandler taskSource;
    public final TaskSpec callback;
    public final TaskContext updateManager;

    public AppUpdateServiceCallback(TaskContext updateManager, TaskSpec callback, CallbackResultHandler taskSource) {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback", 1);
        this.updateManager = updateManager;
        this.callback = callback;
        this.taskSource = taskSource;
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        // Release comes before logging. The incoming bundle is not read on either path.
        this.updateManager.connection.release(this.taskSource);
        Object[] args = new Object[0];
        this.callback.log("onRequestInfo", args);
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        this.updateManager.connection.release(this.taskSource);
        Object[] args = new Object[0];
        this.callback.log("onCompleteUpdate", args);
    }
}
