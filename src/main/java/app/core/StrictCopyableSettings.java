/*
 * Makes equality require both objects to be StrictCopyableSettings as well as pass the parent
 * comparison, and reuses the parent hash, which stays consistent because objects equal here are
 * also equal to the parent.
 */
package app.core;

public final class StrictCopyableSettings extends CopyableSettings {
    @Override 
    public final boolean equals(Object obj) {
        return (obj instanceof StrictCopyableSettings) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
