/*
 * Handles uncaught coroutine failures by clearing the owning ThumbnailLoader's loading flag, so
 * the flag does not stay set after a failed load. The exception itself is neither logged nor
 * rethrown here.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ThumbnailLoader owner;

    public CoroutineErrorHandler(ThumbnailLoader thumbnailLoader) {
        // Registering under this key is what lets the coroutine context look this element up as
        // its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.owner = thumbnailLoader;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable th) {
        this.owner.loading = false;
    }
}
