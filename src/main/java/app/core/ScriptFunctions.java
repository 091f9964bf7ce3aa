package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The members that every script object answers besides its own: hasOwnProperty, call and apply.
 * Arguments come unevaluated, as a function takes them.
 */
public final class ScriptFunctions {
    private ScriptFunctions() {
    }

    public static ScriptValue call(AbstractNamedObject target, TextWrapper key, ScriptScope scope, ArrayList<ScriptValue> args) {
        String name = key.toText();
        switch (name) {
            case "hasOwnProperty":
                ArgumentChecks.checkArgCount(1, name, args);
                return new BooleanValue(target.containsKey(scope.evaluateValue(args.get(0)).toText()));
            case "call":
                // The first argument would be "this", which these objects don't use.
                return target.call(scope, args.isEmpty() ? new ArrayList<ScriptValue>() : args.subList(1, args.size()));
            case "apply": {
                List<ScriptValue> values = new ArrayList<>();
                if (args.size() > 1) {
                    ScriptValue list = scope.evaluateValue(args.get(1));
                    if (list instanceof IndexedList) {
                        values = ((IndexedList) list).elements;
                    }
                }
                return target.call(scope, values);
            }
            default:
                throw new IllegalArgumentException(String.format("%s is not a function", name));
        }
    }
}
