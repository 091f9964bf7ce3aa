package app.core;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;

import java.util.List;

/**
 * An animated shape: its value is the path through the curves of the keyframes' shapes, each
 * point interpolated linearly between the start and end shape when both have as many curves.
 */
public final class ShapeAnimation extends BaseListHolder {
    public final Path path = new Path();
    /** The contents that change the shape; null when there are none. */
    public List modifiers;

    public ShapeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float fraction) {
        ShapeData start = (ShapeData) keyframe.startValue;
        ShapeData end = keyframe.endValue == null ? start : (ShapeData) keyframe.endValue;
        if (end.curves.size() != start.curves.size()) {
            end = start;
        }
        Path path = this.path;
        path.reset();
        path.moveTo(lerp(start.point.x, end.point.x, fraction), lerp(start.point.y, end.point.y, fraction));
        for (int i = 0; i < start.curves.size(); i++) {
            CubicCurveData from = (CubicCurveData) start.curves.get(i);
            CubicCurveData to = (CubicCurveData) end.curves.get(i);
            PointF cp1 = from.getControlPoint1();
            PointF cp2 = from.getControlPoint2();
            PointF vertex = from.getVertex();
            path.cubicTo(lerp(cp1.x, to.getControlPoint1().x, fraction), lerp(cp1.y, to.getControlPoint1().y, fraction),
                    lerp(cp2.x, to.getControlPoint2().x, fraction), lerp(cp2.y, to.getControlPoint2().y, fraction),
                    lerp(vertex.x, to.getVertex().x, fraction), lerp(vertex.y, to.getVertex().y, fraction));
        }
        if (start.closed) {
            path.close();
        }
        return path;
    }

    private static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
