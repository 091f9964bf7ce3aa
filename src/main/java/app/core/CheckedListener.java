package app.core;

/**
 * Told when a checkable item is checked or unchecked.
 */
public interface CheckedListener {
    void onCheckedChanged(Object checkable, boolean isChecked);
}
