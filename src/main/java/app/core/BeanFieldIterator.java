/*
 * Presents an object's non-null fields as map entries by walking the names of the map's field
 * index one step ahead. hasNext finds and caches the next non-null field, next hands it out as an
 * entry and clears the cache, and remove nulls the field that was last handed out. Entries write
 * straight through to the object, so a change made through the iterator or through setValue shows
 * up in the object itself.
 */
package app.core;

import com.google.api.client.util.FieldInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the fields of a BeanFieldMap's object in name order, skipping those that hold null. An
 * entry's setValue writes the field; remove sets it to null.
 */
public final class BeanFieldIterator implements Iterator {
    public final BeanFieldMap fieldMap;
    /**
     * Index into the field index's names. It starts at -1 so that the first advance reads name 0.
     */
    public int nextKeyIndex = -1;
    public FieldInfo nextFieldInfo;
    public Object nextFieldValue;
    public boolean isRemoved;
    /**
     * True while nextFieldInfo and nextFieldValue hold the lookahead, so repeated calls to hasNext
     * don't skip fields.
     */
    public boolean isComputed;
    public FieldInfo currentFieldInfo;

    public BeanFieldIterator(BeanFieldMap fieldMap) {
        this.fieldMap = fieldMap;
    }

    @Override
    public final boolean hasNext() {
        if (!this.isComputed) {
            this.isComputed = true;
            this.nextFieldValue = null;
            // Skips fields that hold null. With names [a, b, c] and values null, 5, null, the loop
            // stops at b; after next, the search resumes at c and ends with the index at 3.
            while (this.nextFieldValue == null && ++this.nextKeyIndex < this.fieldMap.fieldIndex.names.size()) {
                this.nextFieldInfo = this.fieldMap.fieldIndex.findField((String) this.fieldMap.fieldIndex.names.get(this.nextKeyIndex));
                this.nextFieldValue = this.nextFieldInfo.getValue(this.fieldMap.target);
            }
        }
        return this.nextFieldValue != null;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.currentFieldInfo = this.nextFieldInfo;
        Object currentFieldValue = this.nextFieldValue;
        this.isComputed = false;
        this.isRemoved = false;
        this.nextFieldInfo = null;
        this.nextFieldValue = null;
        return new FieldMapEntry(this.fieldMap.target, this.currentFieldInfo, currentFieldValue);
    }

    @Override
    public final void remove() {
        // Allowed once per next. Before the first next there is no current field.
        if (this.currentFieldInfo == null || this.isRemoved) {
            throw new IllegalStateException();
        }
        this.isRemoved = true;
        this.currentFieldInfo.setValue(this.fieldMap.target, null);
    }

    /**
     * One field of the object and its value, keyed by the field's name.
     */
    public static final class FieldMapEntry implements Map.Entry {
        public final Object target;
        public final FieldInfo fieldInfo;
        public Object fieldValue;

        public FieldMapEntry(Object target, FieldInfo fieldInfo, Object fieldValue) {
            this.target = target;
            this.fieldInfo = fieldInfo;
            this.fieldValue = fieldValue;
        }

        @Override
        public final Object getKey() {
            return this.fieldInfo.getName();
        }

        @Override
        public final Object getValue() {
            return this.fieldValue;
        }

        @Override
        public final Object setValue(Object value) {
            // A null would make the field look absent to this iterator, so it is refused; getValue
            // therefore never returns null.
            if (value == null) {
                throw new NullPointerException();
            }
            Object oldValue = this.fieldValue;
            this.fieldValue = value;
            this.fieldInfo.setValue(this.target, value);
            return oldValue;
        }

        @Override
        public final int hashCode() {
            // Key hash XOR value hash, as Map.Entry requires, so these entries match the entries
            // of other maps.
            return getKey().hashCode() ^ getValue().hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry other = (Map.Entry) obj;
            return getKey().equals(other.getKey()) && getValue().equals(other.getValue());
        }
    }
}
