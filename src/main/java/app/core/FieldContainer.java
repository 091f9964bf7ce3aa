/*
 * Lets a class keep data in its declared fields and still be used as a Map. Each key is looked up
 * first among the declared fields through classInfo, and then in unknownFields. When classInfo
 * ignores case, unknown keys are lower-cased in the US locale, so "Foo" and "foo" share one entry.
 * entrySet is a FieldSetView over this container.
 */
package app.core;

import com.google.api.client.util.FieldInfo;

import java.util.AbstractMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Data kept in the declared fields of a subclass, plus any other keys in unknownFields. As a map it
 * shows both: the declared fields that hold a value, then the unknown keys.
 */
public class FieldContainer extends AbstractMap {
    public Map unknownFields = KeyValueArrayMap.create();
    /**
     * Built from the runtime class, so each subclass gets the index of its own fields.
     */
    public final FieldNameIndex classInfo;

    public FieldContainer() {
        this.classInfo = FieldNameIndex.forClass(getClass(), false);
    }

    @Override
    public Object get(Object name) {
        // A key that is not a String can match neither store, so it reads as absent.
        if (!(name instanceof String)) {
            return null;
        }
        String fieldName = (String) name;
        FieldInfo fieldInfo = this.classInfo.findField(fieldName);
        if (fieldInfo != null) {
            return fieldInfo.getValue(this);
        }
        if (this.classInfo.ignoreCase) {
            fieldName = fieldName.toLowerCase(Locale.US);
        }
        return this.unknownFields.get(fieldName);
    }

    @Override
    public Object put(Object name, Object value) {
        String fieldName = (String) name;
        FieldInfo fieldInfo = this.classInfo.findField(fieldName);
        if (fieldInfo != null) {
            // Returns the field's old value, as Map.put does. A declared field never gets an entry
            // in unknownFields.
            Object oldValue = fieldInfo.getValue(this);
            fieldInfo.setValue(this, value);
            return oldValue;
        }
        if (this.classInfo.ignoreCase) {
            fieldName = fieldName.toLowerCase(Locale.US);
        }
        return this.unknownFields.put(fieldName, value);
    }

    @Override
    public Object remove(Object name) {
        if (!(name instanceof String)) {
            return null;
        }
        String fieldName = (String) name;
        if (this.classInfo.findField(fieldName) != null) {
            // Declared fields are part of the class and cannot be removed. Only unknown keys can
            // be removed.
            throw new UnsupportedOperationException();
        }
        if (this.classInfo.ignoreCase) {
            fieldName = fieldName.toLowerCase(Locale.US);
        }
        return this.unknownFields.remove(fieldName);
    }

    @Override
    public Set entrySet() {
        return new FieldSetView(this);
    }
}
