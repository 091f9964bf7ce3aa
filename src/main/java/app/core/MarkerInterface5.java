package app.core;

/**
 * Receiver of a biometric prompt's outcome; the prompt's callback casts it to the implementation
 * that it reports to.
 */
public interface MarkerInterface5 {
}
