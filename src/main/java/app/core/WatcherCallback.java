package app.core;

/** Told when a watched media folder changes. */
public interface WatcherCallback {
}
