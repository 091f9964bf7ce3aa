package app.core;

/**
 * An ellipse of an animation: its animated size (width and height) and centre, and whether it is
 * drawn the other way round.
 */
public final class EllipseShape {
    public final String name;
    public final AnimatableProperty position;
    public final AnimatableProperty size;
    public final boolean reversed;
    public final boolean hidden;

    public EllipseShape(String name, AnimatableProperty position, AnimatableProperty size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }
}
