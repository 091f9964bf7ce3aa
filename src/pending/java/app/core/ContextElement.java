package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base for a coroutine context holding one element. The key is required and checked at
 * construction.
 */
public abstract class ContextElement implements BaseItem {
    public final ContextKey2 key;

    public ContextElement(ContextKey2 key) {
        if (key != null) {
            this.key = key;
        } else {
            Intrinsics.m0("key");
            throw null;
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.h(initial, this);
    }

    @Override
    public CoroutineContext get(ContextKey2 key) {
        return AppVersions.minusKey(this, key);
    }

    @Override
    public BaseItem findElement(ContextKey2 key) {
        return AppVersions.getElementIfKeyMatches(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppVersions.plusContext(this, context);
    }

    @Override
    public final ContextKey2 getKey() {
        return this.key;
    }
}
