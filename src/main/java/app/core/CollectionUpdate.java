/*
 * Value object holding a non-null collection of new values. Its equality, hash and string form all
 * come from that collection alone.
 */
package app.core;

import java.util.Collection;


public final class CollectionUpdate extends CollectionChange {
    public final Collection newValues;

    public CollectionUpdate(Collection collection) {
        // A null argument throws through throwParameterIsNullNPE. The throw null after it is never
        // reached; it only ends the branch so the final field is definitely assigned.
        if (collection != null) {
            this.newValues = collection;
        } else {
            Intrinsics.throwParameterIsNullNPE("new");
            throw null;
        }
    }

    public final Collection getNewValues() {
        return this.newValues;
    }

    /**
     * Two updates are equal when Intrinsics.areEqual holds for their collections, and the hash is the
     * collection's own hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionUpdate)) {
            return false;
        }
        CollectionUpdate other = (CollectionUpdate) obj;
        if (!Intrinsics.areEqual(this.newValues, other.newValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.newValues.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a list [1, 2] gives "Update(new=[1, 2])".
        return "Update(new=" + this.newValues + ")";
    }
}
