/*
 * Base for a coroutine context element that keeps its key and hands lookup, removal and
 * combination to AppVersions helpers, while fold applies the operation to this element alone.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public ContextElement(CoroutineContext.Key key) {
        // A null key is rejected through Intrinsics before the final field is set.
        if (key != null) {
            this.key = key;
        } else {
            Intrinsics.throwParameterIsNullNPE("key");
            throw null;
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folding one element is a single call of operation with the initial value and this.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return AppVersions.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return AppVersions.getElementIfKeyMatches(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppVersions.plusContext(this, context);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }
}
