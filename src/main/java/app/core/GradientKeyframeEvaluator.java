/*
 * Interpolates keyframe values of one kind chosen by type: type 0 for colour gradients, type 1 for
 * float pairs. One output object is created once and overwritten on every getValue call, so a
 * caller must copy a result it wants to keep before the next call. For gradients, that output is
 * sized to the largest stop count among the keyframes, so keyframes with different counts share
 * one buffer.
 */
package app.core;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public final class GradientKeyframeEvaluator extends BaseListHolder {
    public final int type;
    /**
     * Starts as the FloatPair used by type 1; any other type replaces it in the constructor.
     */
    public Object reusable = new FloatPair();

    public GradientKeyframeEvaluator(final int type, final List list) {
        super(list);
        this.type = type;
        if (type != 1) {
            int j2 = 0;
            for (int i = 0; i < list.size(); ++i) {
                final Keyframe2 keyframe = (Keyframe2) list.get(i);
                final ColorGradient gradient = (ColorGradient) keyframe.startValue;
                if (gradient != null) {
                    // Keyframes with a null start value are skipped. With stop counts 3 and 5 the
                    // buffer gets 5 slots, and an empty list leaves a zero-length buffer.
                    j2 = Math.max(j2, gradient.colors.length);
                }
            }
            this.reusable = new ColorGradient(new float[j2], new int[j2]);
        }
    }

    @Override
    public Object getValue(final Keyframe2 keyframe, final float progress) {
        final Object startValue = keyframe.startValue;
        final int type = this.type;
        final Object reusable = this.reusable;
        switch (type) {
            case 0: {
                final ColorGradient colorGradient = (ColorGradient) reusable;
                final ColorGradient colorGradient2 = (ColorGradient) startValue;
                final ColorGradient colorGradient3 = (ColorGradient) keyframe.endValue;
                int i = 0;
                colorGradient.getClass();
                final int[] colors = colorGradient2.colors;
                final int length = colors.length;
                final int[] colors2 = colorGradient3.colors;
                // Each stop i is blended pairwise: offsets linearly, and colours through Lottie's
                // gamma evaluator.
                if (length == colors2.length) {
                    while (i < colors.length) {
                        colorGradient.offsets[i] = MiscUtils.lerp(colorGradient2.offsets[i], colorGradient3.offsets[i], progress);
                        colorGradient.colors[i] = com.airbnb.lottie.utils.GammaEvaluator.evaluate(progress, colors[i], colors2[i]);
                        ++i;
                    }
                } else {
                    throw new IllegalArgumentException(StringBuilderUtils.appendAndBuild(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                            .append(colors.length).append(" vs "), colors2.length, ")"));
                }
                // Pad the remaining slots with the last interpolated stop
                for (i = colors.length; i < colorGradient.offsets.length; ++i) {
                    // For example, 3 stops in a 5-slot buffer make slots 3 and 4 copies of slot 2.
                    colorGradient.offsets[i] = colorGradient.offsets[colors.length - 1];
                    colorGradient.colors[i] = colorGradient.colors[colors.length - 1];
                }
                return colorGradient;
            }
            default: {
                if (startValue != null) {
                    final Object endValue = keyframe.endValue;
                    if (endValue != null) {
                        final FloatPair start = (FloatPair) startValue;
                        final FloatPair end = (FloatPair) endValue;
                        FloatPair result;
                        // A registered value callback may supply the result. If it returns null,
                        // the code falls back to linear interpolation into the shared pair.
                        if (this.valueCallback != null) {
                            result = (FloatPair) this.valueCallback.interpolate(keyframe.startFrame, keyframe.endFrame, start, end, progress, this.getLinearProgress(), this.progress);
                            if (result != null) {
                                return result;
                            }
                        }
                        result = (FloatPair) reusable;
                        // lerp gives start + (end - start) * progress, so start (0, 10) and end
                        // (4, 20) at 0.5 give (2, 15).
                        final float x = MiscUtils.lerp(start.x, end.x, progress);
                        final float y = MiscUtils.lerp(start.y, end.y, progress);
                        result.x = x;
                        result.y = y;
                        return result;
                    }
                }
                // Reached when either the start or the end value of the keyframe is null.
                throw new IllegalStateException("Missing values for keyframe.");
            }
        }
    }
}
