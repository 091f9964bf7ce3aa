/*
 * A string value for the script engine. It converts to a number, to text and to a boolean by the
 * rules in each method, offers its character indexes as keys, and answers only the toString call.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextWrapper implements ScriptValue {
    public final String value;

    public TextWrapper(String value) {
        // A null string becomes the empty string.
        this.value = value == null ? "" : value;
    }

    @Override
    public final ScriptValue call(String name, ScriptScope scope, ArrayList arguments) {
        // Any other name throws, naming the value and the function; for example, "abc.foo is not a
        // function.".
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", value, name));
    }

    @Override
    public final ScriptValue getParent() {
        return this;
    }

    @Override
    public final Double toNumber() {
        String text = value.trim();
        // The empty string reads as 0, text that is no number as NaN.
        if (text.isEmpty()) {
            return 0.0d;
        }
        try {
            // After the trim, Double.valueOf also accepts forms such as "1e3" and "Infinity";
            // "12px" gives NaN.
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final String toText() {
        return value;
    }

    @Override
    public final Boolean toBoolean() {
        // Only the empty string is false; " " and "0" are both true.
        return !value.isEmpty();
    }

    @Override
    public final Iterator keys() {
        // The indexes of the characters, as text.
        return new ElementIterator(0, this);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and the hash both follow the string content alone, so they stay consistent.
        return obj == this || (obj instanceof TextWrapper && value.equals(((TextWrapper) obj).value));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
