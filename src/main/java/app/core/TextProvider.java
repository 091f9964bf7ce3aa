package app.core;

/**
 * The drop shadow effect of an animation layer: its animated colour, opacity (0 to 255),
 * direction (degrees), distance and radius.
 */
public final class TextProvider {
    public final AnimatableColorValue color;
    public final ListQueryTask opacity;
    public final ListQueryTask direction;
    public final ListQueryTask distance;
    public final ListQueryTask radius;

    public TextProvider(AnimatableColorValue color, ListQueryTask opacity, ListQueryTask direction, ListQueryTask distance, ListQueryTask radius) {
        this.color = color;
        this.opacity = opacity;
        this.direction = direction;
        this.distance = distance;
        this.radius = radius;
    }
}
