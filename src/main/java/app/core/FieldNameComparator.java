/*
 * Compares two names with String.compareTo after the null cases; compare reads neither kind nor
 * owner. For example, compare(null, "a") gives -1.
 */
package app.core;

import java.util.Comparator;

/**
 * Orders the field names of a FieldNameIndex alphabetically; null sorts first.
 */
public final class FieldNameComparator implements Comparator {
    public final int kind;
    public final Object owner;

    public FieldNameComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        String name1 = (String) first;
        String name2 = (String) second;
        // The identity check makes two nulls equal before the separate null checks run.
        if (name1 == name2) {
            return 0;
        }
        if (name1 == null) {
            return -1;
        }
        if (name2 == null) {
            return 1;
        }
        return name1.compareTo(name2);
    }
}
