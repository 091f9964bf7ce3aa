/*
 * Script-callable require function. It evaluates its single argument to text, returns a cached
 * module when one exists, and otherwise calls the ApiRegistry factory registered under that name;
 * unknown names yield ScriptValue.OBJECT. Only results that are AbstractNamedObject are cached, so
 * other values are produced afresh on each call. A factory that throws is reported as
 * IllegalStateException naming the module.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends AbstractNamedObject {
    public final HashMap moduleCache;
    public final ApiRegistry apiProvider;

    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.moduleCache = new HashMap();
        this.apiProvider = apiRegistry;
    }

    @Override
    public final ScriptValue call(ScriptScope s, List list) {
        ScriptValue scriptValueEvaluateValue;
        // The argument count is checked against 1 before the first argument is read.
        ArgumentChecks.checkArgumentCount(1, "require", list);
        String text = s.evaluateValue((ScriptValue) list.get(0)).toText();
        HashMap map = this.moduleCache;
        // A cache hit skips the registry, so a cached module name returns the same object on every
        // later call.
        if (map.containsKey(text)) {
            return (ScriptValue) map.get(text);
        }
        ApiRegistry apiRegistry = this.apiProvider;
        if (apiRegistry.apis.containsKey(text)) {
            try {
                scriptValueEvaluateValue = (ScriptValue) ((Callable) apiRegistry.apis.get(text)).call();
            } catch (Exception e) {
                throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(text)));
            }
        } else {
            scriptValueEvaluateValue = ScriptValue.OBJECT;
        }
        if (scriptValueEvaluateValue instanceof AbstractNamedObject) {
            map.put(text, (AbstractNamedObject) scriptValueEvaluateValue);
        }
        return scriptValueEvaluateValue;
    }
}
