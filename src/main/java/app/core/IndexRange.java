/*
 * Inclusive index range: start 3 and end 7 give a length of 5.
 */
package app.core;

public final class IndexRange {
    public int unit;
    public int start;
    public int end;

    public final int length() {
        return this.end - this.start + 1;
    }

    public final int first() {
        return this.start;
    }
}
