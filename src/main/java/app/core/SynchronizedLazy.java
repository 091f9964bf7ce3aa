/*
 * Lazy value computed by double-checked locking on the instance itself. The volatile _value holds
 * the sentinel until getValue stores the result, and then the initializer is dropped. Serialising
 * it writes a SerializedValue of the computed value instead, which forces initialisation.
 */
package app.core;

import java.io.Serializable;

import kotlin.UNINITIALIZED_VALUE;

public final class SynchronizedLazy implements LazyHolder, Serializable {
    public volatile Object _value;
    public NoArgFunction initializer;
    public final Object lock;

    public SynchronizedLazy(NoArgFunction function0) {
        if (function0 == null) {
            Checks.throwParameterIsNull("initializer");
            throw null;
        }
        this.initializer = function0;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    private final Object writeReplace() {
        return new SerializedValue(getValue());
    }

    @Override // app.core.LazyHolder
    public final Object getValue() {
        Object obj;
        Object obj2 = this._value;
        if (obj2 != UNINITIALIZED_VALUE.INSTANCE) {
            return obj2;
        }
        synchronized (this.lock) {
            obj = this._value;
            if (obj == UNINITIALIZED_VALUE.INSTANCE) {
                NoArgFunction function0 = this.initializer;
                Checks.checkNotNull(function0);
                // If the initializer throws, _value stays at the sentinel and the initializer is
                // kept, so the next getValue tries again.
                obj = function0.invoke();
                this._value = obj;
                // The initializer is cleared only after _value is set, so the non-null check above
                // never fails for a thread that sees the sentinel.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        Object obj = this._value;
        // _value is checked first, so toString never triggers initialisation.
        return obj != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
