/*
 * Presents an object's fields as a Map keyed by field name, reading and writing them through
 * FieldInfo reflection. The constructor builds a name index for the object's class, and get and
 * put resolve keys through it.
 */
package app.core;

import com.google.api.client.util.FieldInfo;
import com.google.common.base.Preconditions;

import java.util.AbstractMap;
import java.util.Objects;
import java.util.Set;

/** Map view over the fields of an object, keyed by field name. */
public final class BeanFieldMap extends AbstractMap {

    public final FieldNameIndex fieldIndex;

    public final Object target;

    public BeanFieldMap(Object obj, boolean z) {
        this.target = obj;
        this.fieldIndex = FieldNameIndex.forClass(obj.getClass(), z);
    }

    /**
     * A known field whose value is null reports as absent here, because the check relies on get.
     */
    public final boolean containsKey(Object obj) {
        if (get(obj) != null) {
            return true;
        }
        return false;
    }

    public final Set entrySet() {
        return new EntrySetView(this, 1);
    }

    public final Object get(Object obj) {
        FieldInfo findField;
        // Non-String keys and names with no matching field both give null, with no exception.
        if (!(obj instanceof String) || (findField = this.fieldIndex.findField((String) obj)) == null) {
            return null;
        }
        return FieldInfo.getFieldValue(findField.getField(), this.target);
    }

    public final Object put(Object obj, Object obj2) {
        String str = (String) obj;
        FieldInfo findField = this.fieldIndex.findField(str);
        // Unknown names throw; put never adds keys.
        Preconditions.checkNotNull(findField, "no field of key " + str);
        Object obj3 = this.target;
        Object obj4 = FieldInfo.getFieldValue(findField.getField(), obj3);
        // The previous value has already been read, so a null value throws before the field is
        // changed.
        Objects.requireNonNull(obj2);
        findField.setValue(obj3, obj2);
        return obj4;
    }
}
