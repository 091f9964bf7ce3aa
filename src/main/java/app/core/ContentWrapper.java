package app.core;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;

/**
 * A keyframe of a moving point, with the path the point follows from its start to its end value:
 * a curve through the path control points when it has them, else a straight line.
 */
public final class ContentWrapper extends Keyframe2<PointF> {
    public Path path;

    public ContentWrapper(LottieComposition composition, Keyframe2<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.zInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.pathControlPoint1 = keyframe.pathControlPoint1;
        this.pathControlPoint2 = keyframe.pathControlPoint2;
        initialize();
    }

    /** Builds the path again; called once the end value is known. */
    public final void initialize() {
        PointF start = this.startValue;
        PointF end = this.endValue;
        if (start == null || end == null || start.equals(end.x, end.y)) {
            return;
        }
        Path newPath = new Path();
        newPath.moveTo(start.x, start.y);
        PointF cp1 = this.pathControlPoint1;
        PointF cp2 = this.pathControlPoint2;
        if (cp1 != null && cp2 != null && (cp1.length() != 0.0f || cp2.length() != 0.0f)) {
            newPath.cubicTo(start.x + cp1.x, start.y + cp1.y, end.x + cp2.x, end.y + cp2.y, end.x, end.y);
        } else {
            newPath.lineTo(end.x, end.y);
        }
        this.path = newPath;
    }
}
