package app.core;

/**
 * Marks the player's listener that receives its text and metadata output.
 */
public interface OutputEventListener {
}
