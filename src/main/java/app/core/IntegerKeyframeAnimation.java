/*
 * Produces integer values for a keyframe animation. getCurrentValue takes the current keyframe and
 * its interpolated progress from BaseListHolder and passes them to interpolate. interpolate first
 * tries the optional value callback, and otherwise blends start and end with GammaEvaluator.
 */
package app.core;

import androidx.core.math.MathUtils;

import java.util.List;

public final class IntegerKeyframeAnimation extends BaseListHolder {
    @Override
    public final Object getValue(Keyframe2 keyframe, float fraction) {
        return Integer.valueOf(interpolate(keyframe, fraction));
    }

    public final int getCurrentValue() {
        Keyframe2 keyframe = getCurrentKeyframe();
        float keyframeProgress = getInterpolatedProgress(keyframe);
        return interpolate(keyframe, keyframeProgress);
    }

    public final int interpolate(Keyframe2 keyframe, float fraction) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        AttrResolver keyframeInterpolator = this.valueCallback;
        Object startValue = keyframe.startValue;
        if (keyframeInterpolator != null) {
            Float endFrame = keyframe.endFrame;
            // The callback is consulted only when the keyframe has an end frame, and a null result
            // from it falls through to the default blend.
            if (endFrame != null) {
                Integer value = (Integer) keyframeInterpolator.interpolate(keyframe.startFrame, endFrame, (Integer) startValue, (Integer) keyframe.endValue, fraction, this.getLinearProgress(), this.progress);
                if (value != null) {
                    return value;
                }
            }
        }
        // Fractions outside 0..1 are clamped, so an overshoot of 1.2 blends exactly as 1.0 would.
        float clamped = MathUtils.clamp(fraction, 0.0f, 1.0f);
        return com.airbnb.lottie.utils.GammaEvaluator.evaluate(clamped, (Integer) startValue, (Integer) keyframe.endValue);
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }
}
