package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * The context that a parent hands to the coroutine it starts.
 */
public final class ParentContext extends JobContext {
    public ParentContext(CoroutineContext elements) {
        super(elements);
    }
}
