/*
 * Provides equality, hashing and text output for multimap implementations by delegating all three
 * to the entries view. Two multimaps therefore compare equal when their entry collections are
 * equal.
 */
package app.core;

public abstract class AbstractMapping implements MultimapContract {
    /**
     * Lazily filled view holders. They are transient, so default Java serialization skips them.
     */
    public transient EntriesView cachedEntries;
    public transient MultimapKeySetView keySet;
    public transient MapValuesView values;

    public abstract EntriesView entrySet();

    public abstract EntriesView entries();

    public abstract MultimapKeySetView keySet();

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MultimapContract) {
            return ((MultiValueMap) this).entries().equals(((MultiValueMap) ((MultimapContract) object)).entries());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return entries().hashCode();
    }

    @Override
    public final String toString() {
        return entries().toString();
    }
}
