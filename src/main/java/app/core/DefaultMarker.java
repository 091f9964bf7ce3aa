package app.core;

/**
 * The shared marker that Internals.setDefaultIfUnset installs into an empty reference.
 */
public final class DefaultMarker {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
