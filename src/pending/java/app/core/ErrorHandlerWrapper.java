package app.core;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The error callback runs before the exception is reported, so if the callback throws, the report
 * is skipped.
 */
public final class ErrorHandlerWrapper extends ContextElement implements CoroutineExceptionHandler {
    public final Function0 onError;

    public ErrorHandlerWrapper(Function0 onError) {
        super(ExceptionHandlerKey.INSTANCE);
        this.onError = onError;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        onError.invoke();
        SystemUtils.reportCaughtException(exception);
    }
}
