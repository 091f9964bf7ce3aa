/*
 * Subclasses supply every state query and registration method; nothing is implemented here. The
 * two addOnCompleteListener overloads differ only in listener type, one taking an
 * OnSuccessListener and the other an OnCompleteListener.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * Abstract asynchronous result. Each listener and continuation is registered together with an
 * Executor, and each registration returns a CompletableTask.
 */
public abstract class Task {
    public abstract CompletableTask addOnCanceledListener(Executor executor, ErrorCallback errorCallback);

    public abstract CompletableTask addOnCompleteListener(Executor executor, OnSuccessListener successListener);

    public abstract CompletableTask addOnCompleteListener(Executor executor, com.google.android.gms.tasks.OnCompleteListener onCompleteListener);

    public abstract CompletableTask addOnFailureListener(Executor executor, ResultCallback7 onFailureListener);

    public abstract CompletableTask continueWith(Executor executor, ResultCallback2 continuation);

    public abstract CompletableTask continueWithTask(Executor executor, ResultCallback2 continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract CompletableTask onSuccessTask(Executor executor, com.google.android.gms.tasks.SuccessContinuation successTaskCallback);
}
