package app.core;

/**
 * Gives the player's default resources; the default cover is read through it.
 */
public final class ResourceProvider {
}
