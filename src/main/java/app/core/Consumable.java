package app.core;

/**
 * A holder whose content is handled once.
 */
public interface Consumable {
}
