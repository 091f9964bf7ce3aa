package app.core;

/**
 * A star or polygon shape of an animation: its type, point count, position, rotation, inner and
 * outer radius and roundness, and whether it is hidden or drawn reversed.
 */
public final class StarShape {
    public final String name;
    public final int type;
    public final ListQueryTask points;
    public final AnimatableValue position;
    public final ListQueryTask rotation;
    public final ListQueryTask innerRadius;
    public final ListQueryTask outerRadius;
    public final ListQueryTask innerRoundness;
    public final ListQueryTask outerRoundness;
    public final boolean hidden;
    public final boolean reversed;

    public StarShape(String name, int type, ListQueryTask points, AnimatableValue position, ListQueryTask rotation, ListQueryTask innerRadius, ListQueryTask outerRadius, ListQueryTask innerRoundness, ListQueryTask outerRoundness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.hidden = hidden;
        this.reversed = reversed;
    }
}
