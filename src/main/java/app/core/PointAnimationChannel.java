package app.core;

import android.graphics.PointF;

import java.util.List;

/** An animated point: the value between two keyframes is interpolated linearly on each axis. */
public final class PointAnimationChannel extends BaseListHolder {
    public final PointF point = new PointF();

    public PointAnimationChannel(List keyframes) {
        super(keyframes);
    }

    /** A value callback answers first when the keyframe has an end frame and it gives non-null. */
    @Override
    public final Object getValue(Keyframe2 keyframe, float fraction) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF start = (PointF) keyframe.startValue;
        PointF end = (PointF) keyframe.endValue;
        AttrResolver callback = this.valueCallback;
        if (callback != null && keyframe.endFrame != null) {
            PointF value = (PointF) callback.interpolate(keyframe.startFrame, keyframe.endFrame, start, end, fraction, getLinearProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        this.point.set(start.x + fraction * (end.x - start.x), start.y + fraction * (end.y - start.y));
        return this.point;
    }
}
