/*
 * Script-callable remote config lookup. The one-argument constructor builds the getValue function,
 * which reads a key from the configured namespace and falls back to a default. The two-argument
 * constructor builds the internal.remoteConfig object, which exposes getValue as a property. Both
 * share one Pair of namespace name and ConfigHolder.
 */
package app.core;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public final class RemoteConfigGetValueFunction extends AbstractNamedObject {

    public final int mode;
    public final Pair provider;

    public RemoteConfigGetValueFunction(Pair parsedpair) {
        super("getValue");
        mode = 0;
        provider = parsedpair;
    }

    @Override
    public final ScriptValue call(ScriptScope scope, List list) {
        switch (this.mode) {
            case 0: {
                // Exactly two arguments are required, the key and the default, and both are
                // evaluated before the lookup, so the default is evaluated even when the key
                // exists.
                ArgumentChecks.checkArgCount(2, "getValue", list);
                ScriptValue scriptvalue = scope.evaluateValue((ScriptValue) list.get(0));
                ScriptValue scriptvalue1 = scope.evaluateValue((ScriptValue) list.get(1));
                String s = scriptvalue.toText();
                Pair parsedpair = provider;
                Map namespaces = ((ConfigHolder) parsedpair.second).valuesByNamespace;
                String namespace = (String) parsedpair.first;
                String value = null;
                Map entries = (Map) namespaces.getOrDefault(namespace, null);
                if (entries != null && entries.containsKey(s)) {
                    value = (String) entries.get(s);
                }
                // E.g. a key stored with value x returns TextWrapper(x); a missing namespace, a
                // missing key or a null stored value returns the evaluated default.
                return value != null ? new TextWrapper(value) : scriptvalue1;
            }
            default:
                // Mode 1, the internal.remoteConfig object, returns ScriptValue.OBJECT when
                // called.
                return ScriptValue.OBJECT;
        }
    }

    public RemoteConfigGetValueFunction(Pair parsedpair, int i) {
        super("internal.remoteConfig");
        mode = 1;
        provider = parsedpair;
        properties.put("getValue", new RemoteConfigGetValueFunction(parsedpair));
    }
}
