/*
 * A mutable, volatile string cell whose equality and hash follow its current value.
 */
package app.core;

import androidx.annotation.Nullable;

public final class StringHolder {

    public volatile String value;

    @Override
    public final boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        if (!(obj instanceof StringHolder)) {
            return false;
        }
        // Two holders with null values are equal, and hashCode gives 0 for null to match.
        if (this.value == null) {
            return ((StringHolder) obj).value == null;
        }
        return this.value.equals(((StringHolder) obj).value);
    }

    @Nullable
    public String get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }
}
