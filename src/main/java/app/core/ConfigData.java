/*
 * Treats a SparseBooleanArray of int flags as a value: equality and hash look only at which keys
 * are present, never at the stored booleans.
 */
package app.core;

import android.util.SparseBooleanArray;

/** A set of int flags, such as the player events that happened together. */
public final class ConfigData {
    public final SparseBooleanArray flagValues;

    public ConfigData(SparseBooleanArray flagValues) {
        this.flagValues = flagValues;
    }

    public int size() {
        return flagValues.size();
    }

    /** The flag at index, in ascending flag order. */
    public int get(int index) {
        // keyAt gives keys in ascending order, so sets built from the same flags in any add order
        // compare equal.
        return flagValues.keyAt(index);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigData)) {
            return false;
        }
        ConfigData other = (ConfigData) o;
        if (size() != other.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (get(i) != other.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: flags {3, 7} hash to 31*(31*2+3)+7 = 2022.
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = 31 * hash + get(i);
        }
        return hash;
    }
}
