package app.core;

import java.util.List;

/**
 * Keyframes of an animated point or gradient, held as a list (type 1).
 */
public final class AnimatableValueData extends ValueHolder implements AnimatableProperty {
    public AnimatableValueData(Object keyframes) {
        super(1, keyframes);
    }

    /** A gradient animation when the keyframes hold gradients, else a point animation. */
    @Override
    public final PathData createAnimation() {
        List keyframes = getKeyframes();
        if (!keyframes.isEmpty() && ((Keyframe2) keyframes.get(0)).startValue instanceof ColorGradient) {
            return new GradientKeyframeEvaluator(0, keyframes);
        }
        return new PointAnimationChannel(keyframes);
    }
}
