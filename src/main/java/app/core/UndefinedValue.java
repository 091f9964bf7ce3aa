/*
 * Script value standing for undefined. It converts to NaN, the text "undefined" and false. Any
 * UndefinedValue equals any other. A call to any function throws IllegalStateException naming that
 * function.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements ScriptValue {

    public UndefinedValue() {
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final ScriptValue getParent() {
        return OBJECT;
    }

    @Override
    public final String toText() {
        return "undefined";
    }

    @Override
    public final boolean equals(Object o) {
        return (o == this) || (o instanceof UndefinedValue);
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator keys() {
        // Callers get null rather than an empty iterator, so they must check before iterating.
        return null;
    }

    @Override
    public final ScriptValue call(String str, ScriptScope args, ArrayList arrayList) {
        throw new IllegalStateException(String.format("Undefined has no function %s", new Object[]{str}));
    }
}
