/*
 * Script object identified by a label, with a mutable property map that script code reads and
 * writes by key. As a primitive it is always NaN, true and its label. Equality and hashing use the
 * label only, so two instances with the same non-null label are equal even if their properties
 * differ. Calls by name go to ScriptFunctions, except toString, which is answered here; subclasses
 * supply direct invocation through the abstract call.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractNamedObject implements ScriptValue, KeyValueStore {
    /**
     * Writes through put drop null values, so a key present here always maps to a non-null value;
     * direct writes to this public map skip that rule.
     */
    public final HashMap<String, ScriptValue> properties = new HashMap<>();
    public final String label;

    // Convert to primitive
    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public ScriptValue getParent() {
        return this;
    }

    // Convert to primitive
    @Override
    public final String toText() {
        return label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof AbstractNamedObject) {
            AbstractNamedObject other = (AbstractNamedObject) obj;
            // A null label makes every other instance unequal, even one whose label is also null.
            if (label != null) {
                return label.equals(other.label);
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    @Override
    public final int hashCode() {
        return label != null ? label.hashCode() : 0;
    }

    @Override
    public final Boolean toBoolean() {
        return true;
    }

    public AbstractNamedObject(String label) {
        this.label = label;
    }

    @Override
    public final void put(String key, ScriptValue value) {
        HashMap<String, ScriptValue> map = this.properties;
        if (value == null) {
            map.remove(key);
            return;
        }
        map.put(key, value);
    }

    @Override
    public final Iterator keys() {
        Iterator iterator = this.properties.keySet().iterator();
        return new PropertyKeyIterator(iterator);
    }

    @Override
    public final ScriptValue get(String key) {
        HashMap<String, ScriptValue> holder = properties;
        // A missing key yields ScriptValue.OBJECT rather than null.
        return holder.containsKey(key) ? holder.get(key) : ScriptValue.OBJECT;
    }

    @Override
    public final ScriptValue call(String key, ScriptScope runner, ArrayList<ScriptValue> args) {
        // Only the exact name toString is answered here, and it returns the label even if the
        // properties hold a toString entry.
        if ("toString".equals(key)) {
            return new TextWrapper(this.label);
        } else {
            return ScriptFunctions.call(this, new TextWrapper(key), runner, args);
        }
    }

    public abstract ScriptValue call(ScriptScope runner, List<ScriptValue> args);
}
