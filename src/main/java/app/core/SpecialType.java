package app.core;

/** An edge whose path is always clipped against the shape's bounds, whether or not it overlaps a corner. */
public class SpecialType extends ShapeCorner {
    public SpecialType(int mode) {
        super(mode);
    }
}
