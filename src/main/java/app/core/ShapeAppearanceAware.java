/*
 * Implemented by objects that take a ShapeAppearanceModel through a single setter.
 */
package app.core;

public interface ShapeAppearanceAware {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
