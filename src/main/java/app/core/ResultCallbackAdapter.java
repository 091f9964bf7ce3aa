/*
 * Bridges a Play Services task callback to a suspended continuation: success resumes it with the
 * raw result, and an error resumes it with a Kotlin failure that wraps the exception.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultCallbackAdapter implements OnSuccessListener, ErrorCallback {

    public final SuspendContinuation2 delegate;

    public ResultCallbackAdapter(SuspendContinuation2 flowOwner) {
        this.delegate = flowOwner;
    }

    @Override
    public void onSuccess(Object o) {
        Object result = o;
        this.delegate.resumeWith(result);
    }

    @Override
    public void onError(Exception e) {
        // A null exception is rejected before the continuation is resumed.
        if (e == null) {
            RuntimeHelpers.throwParameterIsNull("exception");
            throw null;
        }
        kotlin.Result.Failure t = RuntimeHelpers.createFailure(e);
        this.delegate.resumeWith(t);
    }
}
