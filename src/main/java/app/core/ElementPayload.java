package app.core;

/**
 * The state that an ElementReader keeps for the variable-length integers of the elements it reads.
 */
public final class ElementPayload {
}
