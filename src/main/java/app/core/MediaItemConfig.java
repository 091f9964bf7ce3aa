package app.core;

/** The uid of a placeholder media item, unique to each item built with it. */
public final class MediaItemConfig {
}
