package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The result of a return statement: carries the returned value out of the blocks and calls that
 * it ends. Everything else is answered by that value.
 */
public final class ReturnValue implements ScriptValue {
    public final ScriptValue value;

    public ReturnValue(ScriptValue value) {
        this.value = value;
    }

    @Override
    public final ScriptValue call(String name, ScriptScope scope, ArrayList arguments) {
        return value.call(name, scope, arguments);
    }

    @Override
    public final ScriptValue getParent() {
        return new ReturnValue(value.getParent());
    }

    @Override
    public final Double toNumber() {
        return value.toNumber();
    }

    @Override
    public final String toText() {
        return value.toText();
    }

    @Override
    public final Boolean toBoolean() {
        return value.toBoolean();
    }

    @Override
    public final Iterator keys() {
        return value.keys();
    }
}
