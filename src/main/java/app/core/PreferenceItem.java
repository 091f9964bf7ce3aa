/*
 * Base for named items whose toString returns the label. A null name throws at construction, and
 * the public mutable timestamp starts at -1.
 */
package app.core;

public abstract class PreferenceItem {
    public Callback3 callback;
    public final String label;
    public final boolean persistent;
    public long timestamp;

    /**
     * Because the constructor rejects null, label is never null and toString never returns null.
     */
    public PreferenceItem(String str, boolean z) {
        if (str != null) {
            this.label = str;
            this.persistent = z;
            this.timestamp = -1;
            return;
        }
        Checks.throwParameterIsNull("name");
        throw null;
    }

    public abstract long getDuration();

    public final boolean isPersistent() {
        return this.persistent;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
