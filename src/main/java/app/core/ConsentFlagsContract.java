package app.core;

/**
 * Marks a holder of the measurement consent settings.
 */
public interface ConsentFlagsContract {
}
