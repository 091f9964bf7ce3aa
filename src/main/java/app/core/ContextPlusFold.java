package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * One step of adding a context to another: the element replaces any element with its key, and the
 * interceptor stays last, as the standard library's plus does.
 */
public final class ContextPlusFold implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final ContextPlusFold INSTANCE = new ContextPlusFold();

    @Override
    public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        return CoroutineContext.DefaultImpls.plus(acc, element);
    }
}
