package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * Abstract asynchronous result. Each listener and continuation is registered together with an
 * Executor, and each registration returns a TaskImpl.
 */
public abstract class Task {
    public abstract TaskImpl addOnCanceledListener(Executor executor, ErrorCallback errorCallback);

    public abstract TaskImpl addOnCompleteListener(Executor executor, OnSuccessListener successListener);

    public abstract TaskImpl addOnCompleteListener(Executor executor, CompleteListenerTyped onCompleteListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, ResultCallback7 onFailureListener);

    public abstract TaskImpl continueWith(Executor executor, ResultCallback2 continuation);

    public abstract TaskImpl continueWithTask(Executor executor, ResultCallback2 continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract TaskImpl onSuccessTask(Executor executor, SuccessTaskCallback successTaskCallback);
}
