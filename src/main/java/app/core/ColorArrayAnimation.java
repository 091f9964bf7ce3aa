package app.core;

import java.util.Collections;

/**
 * An animation without keyframes whose value is the value callback's, asked at the current
 * progress with the given fixed value as its start and end.
 */
public final class ColorArrayAnimation extends BaseListHolder {
    public final Object fixedValue;

    public ColorArrayAnimation(AttrResolver callback) {
        this(callback, null);
    }

    public ColorArrayAnimation(AttrResolver callback, Object fixedValue) {
        super(Collections.emptyList());
        this.fixedValue = fixedValue;
        setValueCallback(callback);
    }

    @Override
    public final Object getValue() {
        float progress = this.progress;
        return this.valueCallback.interpolate(0.0f, 0.0f, this.fixedValue, this.fixedValue, progress, progress, progress);
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float fraction) {
        return getValue();
    }
}
