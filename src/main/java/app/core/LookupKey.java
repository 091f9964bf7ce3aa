package app.core;

/**
 * A pair whose two halves are set again for each lookup, so that one instance serves as a map key
 * for every query. Equal when both halves are equal.
 */
public final class LookupKey {
    public final int kind;
    public Object first;
    public Object second;

    public LookupKey(int kind, int flags) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LookupKey)) {
            return false;
        }
        LookupKey key = (LookupKey) other;
        return java.util.Objects.equals(key.first, this.first) && java.util.Objects.equals(key.second, this.second);
    }

    @Override
    public int hashCode() {
        Object first = this.first;
        int firstHash = first == null ? 0 : first.hashCode();
        Object second = this.second;
        return firstHash ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
