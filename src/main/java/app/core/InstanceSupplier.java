/*
 * A Serializable supplier that always returns the one value it was built with. Equality and
 * hashing follow that value.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable, Supplier3 {
    public final Object value;

    public InstanceSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InstanceSupplier)) {
            return false;
        }
        Object otherValue = ((InstanceSupplier) obj).value;
        Object ownValue = this.value;
        // The identity test covers two null values, which equals on its own would not, because
        // ownValue.equals is reached only when ownValue is non-null.
        if (ownValue == otherValue || (ownValue != null && ownValue.equals(otherValue))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 plus the value's hash, or 31 when the
        // value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        String valueOf = this.value.toString();
        // The 22 extra chars of capacity fit the 21-char "Suppliers.ofInstance(" prefix plus the
        // closing ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
