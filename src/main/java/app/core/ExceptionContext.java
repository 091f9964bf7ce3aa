/*
 * Wraps a coroutine context together with a Throwable: every context operation forwards to the
 * wrapped context, so the wrapper reads like it while carrying the error as a field. plus and
 * minusKey return the delegate's results directly, so their results no longer carry the error.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {

    public final Throwable error;
    public final CoroutineContext delegate;

    public ExceptionContext(CoroutineContext coroutineContext, Throwable th) {
        this.error = th;
        this.delegate = coroutineContext;
    }

    public final Object fold(Object obj, Function2 function2) {
        return this.delegate.fold(obj, function2);
    }

    public final CoroutineContext minusKey(CoroutineContext.Key<?> contextKey2) {
        return this.delegate.minusKey(contextKey2);
    }

    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> contextKey2) {
        return this.delegate.get(contextKey2);
    }

    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }
}
