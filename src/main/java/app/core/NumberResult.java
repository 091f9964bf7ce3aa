/*
 * A script number that prints, compares and tests true the way script numbers do, and that answers
 * only the toString call.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class NumberResult implements ScriptValue {
    public final Double value;

    public NumberResult(Double value) {
        // A null number becomes NaN.
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public final ScriptValue call(String name, ScriptScope scope, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new TextWrapper(toText());
        }
        // Any other name fails; for example, 3 with "foo" gives "3.foo is not a function."
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", toText(), name));
    }

    @Override
    public final ScriptValue getParent() {
        return this;
    }

    @Override
    public final Double toNumber() {
        return value;
    }

    @Override
    public final String toText() {
        double d = value;
        // Whole numbers print without a fraction, as script numbers do.
        if (!Double.isInfinite(d) && d == Math.rint(d) && Math.abs(d) < 1e21) {
            // For example, 3.0 and -0.0 give "3" and "0". 2.5 goes to Double.toString, and so does
            // NaN, because it fails the rint test.
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    @Override
    public final Boolean toBoolean() {
        // NaN, 0.0 and -0.0 are false; every other number is true.
        return !value.isNaN() && value != 0.0d;
    }

    @Override
    public final Iterator keys() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Double.equals makes NaN equal to NaN, but 0.0 unequal to -0.0.
        return obj == this || (obj instanceof NumberResult && value.equals(((NumberResult) obj).value));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return toText();
    }
}
