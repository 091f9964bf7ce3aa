package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A script array: elements by index (an unset index holds null) and named properties beside them.
 */
public final class IndexedList implements ScriptValue {
    public final ArrayList<ScriptValue> elements;
    public final HashMap<String, ScriptValue> properties = new HashMap<>();

    public IndexedList() {
        this.elements = new ArrayList<>();
    }

    public IndexedList(List<ScriptValue> values) {
        this.elements = values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    public final int size() {
        return elements.size();
    }

    /** An index outside the list or never set reads as undefined. */
    public final ScriptValue get(int index) {
        if (index < 0 || index >= elements.size()) {
            return OBJECT;
        }
        ScriptValue value = elements.get(index);
        return value == null ? OBJECT : value;
    }

    public final ScriptValue valueAt(int index) {
        return get(index);
    }

    /** The indexes that hold a value, in order. */
    public final Iterator<Integer> indexIterator() {
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) != null) {
                indexes.add(i);
            }
        }
        return indexes.iterator();
    }

    @Override
    public final ScriptValue call(String name, ScriptScope scope, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new TextWrapper(toText());
        }
        throw new IllegalArgumentException(String.format("Array.%s is not a function.", name));
    }

    @Override
    public final ScriptValue getParent() {
        IndexedList copy = new IndexedList(elements);
        copy.properties.putAll(properties);
        return copy;
    }

    @Override
    public final Double toNumber() {
        // As in scripts: [] is 0, a single element converts as itself, anything else is NaN.
        if (elements.isEmpty()) {
            return 0.0d;
        }
        if (elements.size() == 1) {
            return get(0).toNumber();
        }
        return Double.NaN;
    }

    @Override
    public final String toText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            ScriptValue value = elements.get(i);
            // Unset and undefined elements print as nothing.
            if (value != null && !(value instanceof UndefinedValue)) {
                builder.append(value.toText());
            }
        }
        return builder.toString();
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator keys() {
        return new StringSequenceIterator(indexIterator(), properties.keySet().iterator());
    }
}
