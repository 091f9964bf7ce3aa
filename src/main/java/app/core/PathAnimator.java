/*
 * Keyframe animation that yields a point along a keyframe's Path at a given fraction. When the
 * keyframe has no path, it returns the start value. A value callback, when set, may supply the
 * point first. The PathMeasure is reloaded only when the keyframe changes, and the result is
 * written into one reused PointF.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathAnimator
extends BaseListHolder {
    /**
     * The keyframe whose path is currently loaded in pathMeasure, compared by identity.
     */
    public ContentWrapper lastPathKeyframe;
    /**
     * Returned to callers and overwritten on the next call, so callers must copy it if they need
     * to keep it.
     */
    public final PointF tempPoint = new PointF();
    public final float[] tempPos = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathAnimator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float fraction) {
        ContentWrapper pathKeyframe = (ContentWrapper) keyframe;
        Path path = pathKeyframe.path;
        PointF point;
        if (path == null) {
            point = (PointF) keyframe.startValue;
        } else {
            AttrResolver keyframeInterpolator = this.valueCallback;
            if (keyframeInterpolator != null) {
                point = (PointF) keyframeInterpolator.interpolate(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, this.getLinearProgress(), fraction, this.progress);
                // A null result from the callback falls through to measuring the path.
                if (point != null) {
                    return point;
                }
            }
            ContentWrapper lastPathKeyframe = this.lastPathKeyframe;
            PathMeasure pathMeasure = this.pathMeasure;
            if (lastPathKeyframe != pathKeyframe) {
                // Measuring a path is only redone when the keyframe changes. Repeated fractions on
                // the same keyframe reuse the loaded contour.
                pathMeasure.setPath(path, false);
                this.lastPathKeyframe = pathKeyframe;
            }
            // For example, a path 200 units long at fraction 0.25 gives a distance of 50.
            float distance = pathMeasure.getLength() * fraction;
            float[] tempPos = this.tempPos;
            // Only the position is needed, so no tangent array is passed.
            pathMeasure.getPosTan(distance, tempPos, null);
            point = this.tempPoint;
            point.set(tempPos[0], tempPos[1]);
        }
        return point;
    }
}
