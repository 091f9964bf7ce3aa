/*
 * Interpolates keyframes holding Float values, returned boxed through getValue or as a plain float
 * through getFloatValue.
 */
package app.core;

import java.util.List;

/** An animated float: the value between two keyframes is interpolated linearly. */
public final class Keyframe3 extends BaseListHolder {
    public Keyframe3(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float fraction) {
        return getFloatValue(keyframe, fraction);
    }

    public final float getFloatValue(Keyframe2 keyframe, float fraction) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        float start = ((Float) keyframe.startValue).floatValue();
        float end = ((Float) keyframe.endValue).floatValue();
        // With start 10, end 20 and fraction 0.25 this gives 12.5; a fraction outside 0 to 1 goes
        // past the ends.
        return start + fraction * (end - start);
    }

    public final float getFloatValue() {
        Keyframe2 keyframe = getCurrentKeyframe();
        // No current keyframe gives 0; otherwise the fraction comes from getInterpolatedProgress.
        return keyframe == null ? 0f : getFloatValue(keyframe, getInterpolatedProgress(keyframe));
    }
}
