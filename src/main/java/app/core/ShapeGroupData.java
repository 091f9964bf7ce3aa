package app.core;

import java.util.List;

/**
 * An animated point, such as a position or an anchor, given as keyframes that may move the point
 * along a path.
 */
public final class ShapeGroupData implements AnimatableSource {
    public final List keyframes;

    public ShapeGroupData(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public final List getKeyframes() {
        return this.keyframes;
    }

    /** One keyframe with no interpolator: the point never moves. */
    @Override
    public final boolean isStatic() {
        if (this.keyframes.size() != 1) {
            return false;
        }
        Keyframe2 keyframe = (Keyframe2) this.keyframes.get(0);
        return keyframe.xInterpolator == null && keyframe.yInterpolator == null && keyframe.zInterpolator == null;
    }

    /** A keyframe without a path keeps its start point, so one animator serves both kinds. */
    @Override
    public final PathData getPathData() {
        return new PathAnimator(this.keyframes);
    }
}
