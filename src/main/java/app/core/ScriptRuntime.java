package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns the settings messages into script values, and counts each one that the runtime takes.
 */
public final class ScriptRuntime {
    private ScriptRuntime() {
    }

    /**
     * Kind 2 is text, 3 a number, 4 a boolean and 5 a statement with its items as arguments; any
     * other kind is undefined.
     */
    public static ScriptValue evaluate(ProtoSettingsMessage message) {
        if (message == null) {
            return ScriptValue.OBJECT;
        }
        switch (message.getKindValue()) {
            case 2:
                return new TextWrapper(message.getName());
            case 3:
                return new NumberResult(message.getWeight());
            case 4:
                return new BooleanValue(message.isEnabled());
            case 5: {
                ArrayList<ScriptValue> arguments = new ArrayList<>();
                Iterator iterator = message.getItems().iterator();
                while (iterator.hasNext()) {
                    arguments.add(evaluate((ProtoSettingsMessage) iterator.next()));
                }
                return new FunctionValue(message.getTitle(), arguments);
            }
            default:
                return ScriptValue.OBJECT;
        }
    }

    /** Adds one to the scope's "runtime.counter". */
    public static void bindScope(ScriptScope scope) {
        double count = scope.resolveVariable("runtime.counter").toNumber();
        scope.setVariable("runtime.counter", new NumberResult(count + 1.0d));
    }
}
