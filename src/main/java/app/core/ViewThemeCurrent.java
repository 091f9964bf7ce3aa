/*
 * Immutable pair of a required name and an index, compared by value. Two instances are equal when
 * both name and index match. The hash is 31 times the name's hash plus the index, so a name hash
 * of 3 with index 2 gives 95.
 */
package app.core;

public final class ViewThemeCurrent {
    public final String name;
    public final int index;

    public ViewThemeCurrent(String str, int i) {
        // A null name is rejected at construction, so equals, hashCode and toString can use it
        // without checking.
        if (str == null) {
            NullChecks.throwParameterIsNull("name");
            throw null;
        }
        this.name = str;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewThemeCurrent)) {
            return false;
        }
        ViewThemeCurrent viewThemeCurrent = (ViewThemeCurrent) obj;
        if (!NullChecks.areEqual(this.name, viewThemeCurrent.name)) {
            return false;
        }
        if (this.index == viewThemeCurrent.index) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.index + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewThemeCurrent(name=");
        sb.append(this.name);
        sb.append(", index=");
        return HashUtils.appendIntAndClose(sb, this.index, ')');
    }
}
