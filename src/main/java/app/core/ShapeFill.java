/*
 * Lottie shape-fill model: a named fill with animatable color and opacity, a path fill rule, and
 * enabled and hidden flags, turned into drawable content on demand.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import android.graphics.Path;

/**
 * Immutable fill description. Each createContent call builds a new FillContent, and the
 * composition argument is not used.
 */
public final class ShapeFill implements ContentFactory2 {
    public final AnimatableProperty color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final AnimatableProperty opacity;

    /**
     * The first boolean is fillEnabled and the last is hidden.
     */
    public ShapeFill(String str, boolean z, Path.FillType fillType, AnimatableProperty color, AnimatableProperty opacity, boolean z2) {
        this.name = str;
        this.fillEnabled = z;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = z2;
    }

    @Override
    public final ContentItem createContent(Callback4 callback4, LottieComposition composition, AnimationRegistry animationRegistry) {
        return new FillContent(callback4, animationRegistry, this);
    }

    @Override
    public final String toString() {
        // Only fillEnabled is printed, so an enabled fill reads ShapeFill{color=,
        // fillEnabled=true}.
        StringBuilder sb = new StringBuilder("ShapeFill{color=, fillEnabled=");
        sb.append(this.fillEnabled);
        sb.append('}');
        return sb.toString();
    }
}
