/*
 * Carries a control signal up from a statement, named by its name. Text and toString give that
 * name, while calls and number or boolean conversion throw IllegalStateException, so a script that
 * uses it as a value fails at once.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A control signal (continue, break, return) passed up from a statement; it is no value a script
 * can use.
 */
public final class SignalValue implements ScriptValue {
    public final String name;

    public SignalValue(String name) {
        this.name = name;
    }

    @Override
    public final ScriptValue call(String str, ScriptScope scope, ArrayList arguments) {
        throw new IllegalStateException(String.format("Control statement %s has no function %s", name, str));
    }

    @Override
    public final ScriptValue getParent() {
        // Is its own parent, so a walk up the parent chain ends here.
        return this;
    }

    @Override
    public final Double toNumber() {
        throw new IllegalStateException("Control is not a number");
    }

    @Override
    public final String toText() {
        return name;
    }

    @Override
    public final Boolean toBoolean() {
        throw new IllegalStateException("Control is not a boolean");
    }

    @Override
    public final Iterator keys() {
        return null;
    }

    @Override
    public final String toString() {
        return name;
    }
}
