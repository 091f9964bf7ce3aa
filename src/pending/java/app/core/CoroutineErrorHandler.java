package app.core;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Any uncaught coroutine exception only clears the owner's loading flag. It is neither logged nor
 * rethrown.
 */
public final class CoroutineErrorHandler extends ContextElement implements CoroutineExceptionHandler {
    public final ThumbnailLoader owner;

    public CoroutineErrorHandler(ThumbnailLoader thumbnailLoader) {
        super(HandlerKey.INSTANCE);
        this.owner = thumbnailLoader;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(ExecutionContext context, Throwable th) {
        this.owner.loading = false;
    }
}
