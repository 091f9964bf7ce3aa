/*
 * Holds the stroke settings of one animation shape as final fields that the constructor sets once
 * without any checks, so nulls pass through as given. dashOffset and width are ListQueryTask
 * values, and color and opacity are ValueSource values. lineDashPattern is an untyped list, and
 * capType and joinType are plain ints.
 */
package app.core;

import java.util.List;

/**
 * A stroke of an animation: its dash offset and pattern, colour, opacity, width, cap, join, miter
 * limit.
 */
public final class StrokeShape {
    public final String name;
    public final ListQueryTask dashOffset;
    public final List lineDashPattern;
    public final ValueSource color;
    public final ValueSource opacity;
    public final ListQueryTask width;
    public final int capType;
    public final int joinType;
    public final float miterLimit;
    public final boolean hidden;

    public StrokeShape(String name, ListQueryTask dashOffset, List lineDashPattern, ValueSource color, ValueSource opacity,
            ListQueryTask width, int capType, int joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.dashOffset = dashOffset;
        this.lineDashPattern = lineDashPattern;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }
}
