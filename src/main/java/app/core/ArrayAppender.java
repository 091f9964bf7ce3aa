/*
 * Grows the array returned by getFieldValue by adding every element of a list or collection, then
 * writes the new array back through setFieldValue. The new array's element type comes from the
 * declared array type of the Field held in secondary. A null current value counts as an empty
 * array. appendList puts the new elements after the old ones, while appendCollection puts them in
 * front.
 */
package app.core;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

public final class ArrayAppender extends TaggedHolder {
    public final void appendList(List list) {
        int length;
        Object[] existing = (Object[]) getFieldValue();
        if (existing == null) {
            length = 0;
        } else {
            length = existing.length;
        }
        // The component type comes from the Field's array type, so the new array has the field's
        // runtime type; e.g. 2 existing elements plus a 3-element list gives length 5.
        Object[] expanded = (Object[]) Array.newInstance(((Field) this.secondary).getType().getComponentType(), list.size() + length);
        if (existing != null) {
            System.arraycopy(existing, 0, expanded, 0, existing.length);
        }
        int i = length;
        for (Object obj : list) {
            expanded[i] = obj;
            i++;
        }
        setFieldValue(expanded);
    }

    public final void appendCollection(Collection collection) {
        int i;
        Object[] existing = (Object[]) getFieldValue();
        if (existing == null) {
            i = 0;
        } else {
            i = existing.length;
        }
        Object[] expanded = (Object[]) Array.newInstance(((Field) this.secondary).getType().getComponentType(), collection.size() + i);
        if (existing != null) {
            // The old elements are shifted past the new ones: with 2 existing and 3 added, the old
            // ones land at indexes 3 and 4 and the collection fills 0 to 2.
            System.arraycopy(existing, 0, expanded, collection.size(), existing.length);
        }
        int index = 0;
        for (Object obj : collection) {
            expanded[index] = obj;
            index++;
        }
        setFieldValue(expanded);
    }

    public ArrayAppender(Object obj, Object obj2, Object obj3, int i) {
        super(obj, obj2, obj3, i);
    }
}
