package app.core;

/**
 * Base of the animation contents that CombinedInterface joins: a content with a name.
 */
public interface BaseContract extends ContentItem {
    String getName();
}
