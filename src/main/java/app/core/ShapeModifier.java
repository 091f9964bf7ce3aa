package app.core;

/**
 * A content that changes the shapes of the paths after it.
 */
public interface ShapeModifier extends ContentItem {
}
