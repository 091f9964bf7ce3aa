/*
 * Produces a sequence of integer ids start, start+step, start+2*step and so on, each paired with a
 * string form that may carry a numeric prefix. generateNewId2 must run before getId or
 * getIdString, which otherwise throw IllegalStateException.
 */
package app.core;

public final class IdGenerator2 {
    public final String idPrefix;
    public final int start;
    public final int step;
    /**
     * Integer.MIN_VALUE here means no id has been generated yet.
     */
    public int currentId;
    public String idString;

    public IdGenerator2(final int n, final int n2) {
        this(Integer.MIN_VALUE, n, n2);
    }

    public final void generateNewId2() {
        final int current = currentId;
        int currentId;
        // For example, start 1, step 10 and prefix value 5 give 1 and then 11, with strings 5/1
        // and 5/11.
        if (current == Integer.MIN_VALUE) {
            currentId = start;
        } else {
            currentId = current + step;
        }
        this.currentId = currentId;
        idString = idPrefix + currentId;
    }

    public final String getIdString() {
        checkIdGenerated();
        return idString;
    }

    public final void checkIdGenerated() {
        if (currentId != Integer.MIN_VALUE) {
            return;
        }
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

    public final int getId() {
        checkIdGenerated();
        return currentId;
    }

    public IdGenerator2(final int n, final int start, final int step) {
        String idPrefix;
        // Integer.MIN_VALUE as the first argument means no prefix; the two-argument constructor
        // passes it.
        if (n != Integer.MIN_VALUE) {
            idPrefix = n + "/";
        } else {
            idPrefix = "";
        }
        this.idPrefix = idPrefix;
        this.start = start;
        this.step = step;
        this.currentId = Integer.MIN_VALUE;
        this.idString = "";
    }
}
