/*
 * Immutable description of one gradient fill in an animation; each field is set once by the
 * constructor and read by whatever draws the fill.
 */
package app.core;

import android.graphics.Path;

/**
 * A gradient fill of an animation: its gradient (type 1 linear, 2 radial), fill rule, colours,
 * opacity, start and end points.
 */
public final class GradientFillShape {
    public final String name;
    public final int gradientType;
    /**
     * Picks which regions of a self-overlapping path count as inside, using Android's winding or
     * even-odd rules.
     */
    public final Path.FillType fillType;
    public final KeyframeAnimation gradientColor;
    public final IntAnimation opacity;
    public final KeyframeAnimation startPoint;
    public final KeyframeAnimation endPoint;
    public final boolean hidden;

    public GradientFillShape(String name, int gradientType, Path.FillType fillType, KeyframeAnimation gradientColor,
            IntAnimation opacity, KeyframeAnimation startPoint, KeyframeAnimation endPoint, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.hidden = hidden;
    }
}
