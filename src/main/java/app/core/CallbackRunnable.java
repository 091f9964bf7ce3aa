/*
 * Runnable that carries one deferred callback, chosen by kind, with target as the receiver and
 * value as the argument. Depending on kind, it either resumes a cancellable coroutine continuation
 * with Unit on a dispatcher, or reports an HTTP call's outcome through a pair that holds the
 * callback and the call. Each kind fixes the types of both fields, and a mismatch fails with
 * ClassCastException when the task runs.
 */
package app.core;

import java.io.IOException;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public CallbackRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    /**
     * Coroutine form: it is always kind 0 and stores the dispatcher as value and the continuation
     * as target, the reverse of the argument order.
     */
    public CallbackRunnable(CoroutineDispatcher dispatcher, CancellableContinuation continuation) {
        this.kind = 0;
        this.value = dispatcher;
        this.target = continuation;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.value;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                // Resumes the continuation with Unit in the dispatcher's frame, without dispatching.
                CancellableContinuation continuation = (CancellableContinuation) obj2;
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) obj;
                continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
                break;
            }
            // Kind 1 performs the same resume as kind 0.
            case 1: {
                CancellableContinuation continuation2 = (CancellableContinuation) obj2;
                CoroutineDispatcher dispatcher2 = (CoroutineDispatcher) obj;
                continuation2.resumeUndispatched(dispatcher2, Unit.INSTANCE);
                break;
            }
            case 2: {
                FlexibleDelegate flexibleDelegate = (FlexibleDelegate) obj2;
                // Cancellation is checked only when the task runs, so a call canceled after its
                // response arrived still reports failure, with an IOException "Canceled", instead
                // of the response.
                if (((NetworkCall) flexibleDelegate.second).cancelState.isCanceled()) {
                    ((HttpCallback) flexibleDelegate.first).onFailure((NetworkCall) flexibleDelegate.second, new IOException("Canceled"));
                } else {
                    ((HttpCallback) flexibleDelegate.first).onResponse((NetworkCall) flexibleDelegate.second, (ApiResponseWrapper) obj);
                }
                break;
            }
            // Kind 29 hands the media directory grant's result code to its callback.
            case 29:
                ((OneArgFunction) obj2).invoke(((IntWrapper) obj).value);
                break;
            default: {
                // Any other kind lands here, and value must then be a Throwable.
                FlexibleDelegate flexibleDelegate2 = (FlexibleDelegate) obj2;
                ((HttpCallback) flexibleDelegate2.first).onFailure((NetworkCall) flexibleDelegate2.second, (Throwable) obj);
                break;
            }
        }
    }
}
