/*
 * Combines two separate float keyframe animations into one animated point. Setting progress drives
 * both animations, writes their current values into one shared PointF and notifies listeners.
 */
package app.core;

import android.graphics.PointF;

import java.util.Collections;

/** A point animated by two separate float animations, one for x and one for y. */
public final class SplitPathData extends PathData {
    public final PointF point = new PointF();
    public final Keyframe3 xAnimation;
    public final Keyframe3 yAnimation;

    public SplitPathData(Keyframe3 xAnimation, Keyframe3 yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Brings the point in line with the starting progress at once.
        setProgress(this.progress);
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        this.point.set(this.xAnimation.getFloatValue(), this.yAnimation.getFloatValue());
        notifyListeners();
    }

    @Override
    public Object getValue() {
        return this.point;
    }

    /**
     * Keyframe and fraction are ignored; callers get the same PointF, changed in place.
     */
    @Override
    public Object getValue(Keyframe2 keyframe, float fraction) {
        return this.point;
    }
}
