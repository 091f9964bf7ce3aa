package app.core;

/**
 * Told when a change run ends, and whether it changed anything.
 */
public interface ChangeListener {
    void onChanged(boolean madeChanges);
}
