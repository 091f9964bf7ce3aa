/*
 * Turns an install-request reply bundle into a task outcome: error code 0 completes with null, and
 * any other code fails with InstallException.
 */
package app.core;

import android.os.Bundle;

import com.google.android.play.core.install.InstallException;

public final class InstallResultTask extends AppUpdateServiceCallback {
    public InstallResultTask(TaskContext client, TaskSpec taskContext, CallbackResultHandler callbackResultHandler) {
        super(client, taskContext, callbackResultHandler);
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        super.onRequestInfo(bundle);
        // A missing code reads as -2 and is therefore reported as a failure.
        int errorCode = bundle.getInt("error.code", -2);
        CallbackResultHandler callbackResultHandler = this.taskSource;
        if (errorCode != 0) {
            callbackResultHandler.setException(new InstallException(bundle.getInt("error.code", -2)));
        } else {
            callbackResultHandler.setResult(null);
        }
    }
}
