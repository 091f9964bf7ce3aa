/*
 * Holds a key with two values found for it, and builds but does not throw the error for a
 * duplicate key. Example: key a with values 1 and 2 gives Multiple entries with same key: a=1 and
 * a=2.
 */
package app.core;

public final class TripleEntry {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public TripleEntry(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    public final IllegalArgumentException duplicateKeyError() {
        StringBuilder sb = new StringBuilder("Multiple entries with same key: ");
        sb.append(this.key);
        sb.append("=");
        sb.append(this.firstValue);
        sb.append(" and ");
        sb.append(this.key);
        sb.append("=");
        sb.append(this.secondValue);
        return new IllegalArgumentException(sb.toString());
    }
}
