package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The live entry set of a SmallSortedMap: it reads and writes through to the map, array entries
 * first, then the overflow entries. Kind 1 is the entry set of a BeanFieldMap instead: the fields
 * of its object that hold a value.
 */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;
    public final int kind;
    public final BeanFieldMap fieldMap;

    public EntrySetView(SmallSortedMap map) {
        this.map = map;
        this.kind = 0;
        this.fieldMap = null;
    }

    public EntrySetView(BeanFieldMap fieldMap, int kind) {
        this.map = null;
        this.kind = kind;
        this.fieldMap = fieldMap;
    }

    @Override
    public final Iterator iterator() {
        if (this.kind == 1) {
            return new BeanFieldIterator(this.fieldMap);
        }
        return new MapEntryIterator(this.map);
    }

    @Override
    public final int size() {
        if (this.kind == 1) {
            int count = 0;
            for (Object name : this.fieldMap.fieldIndex.names) {
                if (this.fieldMap.fieldIndex.findField((String) name).getValue(this.fieldMap.target) != null) {
                    count++;
                }
            }
            return count;
        }
        return this.map.size();
    }

    /** An entry is held when the map holds its key with an equal value. */
    @Override
    public final boolean contains(Object o) {
        if (this.kind == 1) {
            return super.contains(o);
        }
        Map.Entry entry = (Map.Entry) o;
        Object existing = this.map.get(entry.getKey());
        Object value = entry.getValue();
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public final boolean add(Object o) {
        if (this.kind == 1) {
            return super.add(o);
        }
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            return false;
        }
        this.map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object o) {
        if (this.kind == 1) {
            return super.remove(o);
        }
        Map.Entry entry = (Map.Entry) o;
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public final void clear() {
        if (this.kind == 1) {
            for (Object name : this.fieldMap.fieldIndex.names) {
                this.fieldMap.fieldIndex.findField((String) name).setValue(this.fieldMap.target, null);
            }
            return;
        }
        this.map.clear();
    }
}
