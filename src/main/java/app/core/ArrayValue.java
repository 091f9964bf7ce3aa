/*
 * Implements ScriptValue for the script's null: calling any function on it throws, conversions
 * give fixed values, and it has no keys. All instances are equal and share hash 1, so any one of
 * them stands for null in maps and comparisons.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The script's null: no object, number 0, false, text "null".
 */
public final class ArrayValue implements ScriptValue {

    public ArrayValue() {
    }

    @Override
    public final ScriptValue call(String str, ScriptScope scope, ArrayList arguments) {
        // The called name goes into the message, so calling length gives "null has no function
        // length".
        throw new IllegalStateException(String.format("null has no function %s", str));
    }

    @Override
    public final ScriptValue getParent() {
        return ARRAY;
    }

    @Override
    public final Double toNumber() {
        return 0.0d;
    }

    @Override
    public final String toText() {
        return "null";
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator keys() {
        // Gives null rather than an empty iterator, so a caller has to test the result before
        // iterating.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || o instanceof ArrayValue;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
