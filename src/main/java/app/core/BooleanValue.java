/*
 * Wraps one boolean as a script value. It converts to text, number and boolean, answers only the
 * toString method call, and compares by the wrapped value. Instances are immutable, so the copy
 * that getParent returns equals the original.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean bool) {
        // A null Boolean is stored as false.
        this.value = bool == null ? false : bool.booleanValue();
    }

    @Override
    public final ScriptValue getParent() {
        return new BooleanValue(this.value);
    }

    @Override
    public final ScriptValue call(String str, ScriptScope privacyManager, ArrayList arrayList) {
        // Any other method name throws; for example, calling "foo" on true fails with "true.foo is
        // not a function."
        if ("toString".equals(str)) {
            return new TextWrapper(Boolean.toString(this.value));
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(this.value), str));
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }

    @Override
    public final Double toNumber() {
        // true gives 1.0 and false gives 0.0.
        return Double.valueOf(true != this.value ? 0.0d : 1.0d);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: two equal values share Boolean's hash.
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final Iterator keys() {
        // A boolean has no keys to enumerate, so callers get null rather than an empty iterator.
        return null;
    }

    @Override
    public final String toText() {
        return Boolean.toString(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
