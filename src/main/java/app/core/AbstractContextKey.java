/*
 * Keys that wrap a base context key together with a cast function. Nested wrappers collapse, so
 * baseKey always holds a key that is not an AbstractContextKey. isKeyOf therefore matches either
 * the wrapper itself or that innermost key, and transformElement passes an element through the
 * stored function.
 */
package app.core;

public abstract class AbstractContextKey implements ContextKey2 {

    public final ContextKey2 baseKey;
    public final OneArgFunction transform;

    public AbstractContextKey(ContextKey2 contextKey2, CastFunction2 castFunction2) {
        if (contextKey2 == null) {
            AppUtils3.throwParameterIsNull("baseKey");
            throw null;
        }
        this.transform = castFunction2;
        // Unwrapping one level is enough because every AbstractContextKey already stores an
        // unwrapped base, so chains of wrappers never build up.
        this.baseKey = contextKey2 instanceof AbstractContextKey ? ((AbstractContextKey) contextKey2).baseKey : contextKey2;
    }

    public final boolean isKeyOf(ContextKey2 contextKey2) {
        if (contextKey2 != null) {
            return contextKey2 == this || this.baseKey == contextKey2;
        }
        AppUtils3.throwParameterIsNull("key");
        throw null;
    }

    public final BaseItem transformElement(BaseItem baseItem) {
        if (baseItem != null) {
            return (BaseItem) this.transform.invoke(baseItem);
        }
        AppUtils3.throwParameterIsNull("element");
        throw null;
    }
}
