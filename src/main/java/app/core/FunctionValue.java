package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A statement of a script: the name of its command and its arguments, still unevaluated. The
 * evaluator runs it; as a value it is only its name.
 */
public final class FunctionValue implements ScriptValue {
    public final String name;
    public final List<ScriptValue> arguments;

    public FunctionValue(String name, List<ScriptValue> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public final ScriptValue call(String str, ScriptScope scope, ArrayList arguments) {
        throw new IllegalStateException(String.format("Statement %s has no function %s", name, str));
    }

    @Override
    public final ScriptValue getParent() {
        return this;
    }

    @Override
    public final Double toNumber() {
        throw new IllegalStateException("Statement is not a number");
    }

    @Override
    public final String toText() {
        return name;
    }

    @Override
    public final Boolean toBoolean() {
        throw new IllegalStateException("Statement is not a boolean");
    }

    @Override
    public final Iterator keys() {
        return null;
    }

    @Override
    public final String toString() {
        return name + arguments;
    }
}
