/*
 * Computes a value on first access and caches it, with no synchronization around that first
 * computation.
 */
package app.core;

import java.io.Serializable;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements LazyHolder, Serializable {
    public Object cachedValue;
    public Function0 initializer;

    /**
     * Serializing forces evaluation and writes the computed value rather than the initializer.
     */
    private final Object writeReplace() {
        return new SerializedValue(getValue());
    }

    public LazyValue(Function0 function0) {
        this.initializer = function0;
        this.cachedValue = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        if (this.cachedValue == UNINITIALIZED_VALUE.INSTANCE) {
            Function0 function0 = this.initializer;
            Intrinsics.checkNotNull(function0);
            this.cachedValue = function0.invoke();
            // Dropping the initializer after its single run releases whatever it captured.
            this.initializer = null;
        }
        return this.cachedValue;
    }

    @Override
    public final String toString() {
        // Describing an uncomputed instance does not trigger the computation.
        return this.cachedValue != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
