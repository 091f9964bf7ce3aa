/*
 * Callback contract with three no-argument hooks: cancel, reset and update.
 */
package app.core;

public interface ActionListener {
    void onCancel();

    void onReset();

    void onUpdate();
}
