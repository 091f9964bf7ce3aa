package app.core;

/** The one shared cache object that ViewUtils.sharedCache holds. */
public final class SharedCache {
}
