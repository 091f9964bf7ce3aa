package app.core;

/**
 * Marker interface with no members; it only tags the session flag holder.
 */
public interface PlaceholderInterfaceB {
}
