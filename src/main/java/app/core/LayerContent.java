package app.core;

/**
 * Content of an animation layer.
 */
public interface LayerContent extends ContentItem {
}
