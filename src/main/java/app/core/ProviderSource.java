package app.core;

/**
 * The set of values that ProviderHolder hands out; nothing reads a value from it.
 */
public final class ProviderSource implements PlaybackMarker {
}
