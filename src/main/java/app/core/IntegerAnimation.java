package app.core;

import java.util.List;

/** An animated integer, such as an opacity: the value between two keyframes is interpolated linearly. */
public final class IntegerAnimation extends BaseListHolder {
    /** The keyframes the current one is taken from. */
    public final PathData keyframeList = this;

    public IntegerAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float fraction) {
        return Integer.valueOf(getIntValue(keyframe, fraction));
    }

    /** A value callback answers first when the keyframe has an end frame and it gives non-null. */
    public final int getIntValue(Keyframe2 keyframe, float fraction) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start = (Integer) keyframe.startValue;
        int end = (Integer) keyframe.endValue;
        AttrResolver callback = this.valueCallback;
        if (callback != null && keyframe.endFrame != null) {
            Integer value = (Integer) callback.interpolate(keyframe.startFrame, keyframe.endFrame, start, end, fraction, getLinearProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        return (int) (start + fraction * (end - start));
    }

    public final float getProgress() {
        return this.progress;
    }
}
