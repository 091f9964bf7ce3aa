/*
 * Immutable description of one gradient stroke in an animation. Beyond the gradient itself it
 * carries the stroke geometry, and the constructor stores every argument as given, without range
 * checks or copies.
 */
package app.core;

import java.util.List;

/**
 * A gradient stroke of an animation: its gradient (type 1 linear, 2 radial), colours, opacity,
 * start and end points, width, cap, join, miter limit and dash pattern.
 */
public final class GradientStrokeInfo {
    public final String name;
    public final int gradientType;
    public final AnimatableValueData gradientColor;
    public final AnimatableIntegerData opacity;
    public final AnimatableValueData startPoint;
    public final AnimatableValueData endPoint;
    public final ListQueryTask width;
    /**
     * Cap and join are kept as raw int codes, and nothing here checks that they are in range.
     */
    public final int capType;
    public final int joinType;
    public final float miterLimit;
    public final List lineDashPattern;
    public final ListQueryTask dashOffset;
    public final boolean hidden;

    public GradientStrokeInfo(String name, int gradientType, AnimatableValueData gradientColor, AnimatableIntegerData opacity,
            AnimatableValueData startPoint, AnimatableValueData endPoint, ListQueryTask width, int capType, int joinType,
            float miterLimit, List lineDashPattern, ListQueryTask dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        // The caller's list is kept by reference, so later changes to it show through this field.
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }
}
