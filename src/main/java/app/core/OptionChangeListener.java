package app.core;

/**
 * Told when the switch of an option panel turns the option (named by its tag) on or off.
 */
public interface OptionChangeListener {
    void onOptionChanged(String type, boolean enabled);
}
