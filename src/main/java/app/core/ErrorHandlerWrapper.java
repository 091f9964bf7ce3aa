/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key. For an uncaught
 * exception it runs the onError callback, then reports the exception through
 * SystemUtils.reportCaughtException.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.functions.Function0;

public final class ErrorHandlerWrapper extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function0 onError;

    public ErrorHandlerWrapper(Function0 onError) {
        super(CoroutineExceptionHandler.Key);
        this.onError = onError;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        // The callback runs first, so if it throws, the report is skipped.
        onError.invoke();
        SystemUtils.reportCaughtException(exception);
    }
}
