package app.core;

/**
 * A holder of screen parts that an ObjectHolder of type 13 keeps.
 */
public interface UiHolder {
}
