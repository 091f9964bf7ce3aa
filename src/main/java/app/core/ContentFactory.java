package app.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;

/**
 * Reads one keyframe of an animated property: a plain value when the property is not animated,
 * else its start frame, start and end values, easing ("o" and "i" control points, given per axis
 * when split) and the path control points ("to", "ti") of a moving point.
 */
public final class ContentFactory {
    /** Control points further out than this give easing curves that can't be drawn. */
    private static final float MAX_CP_VALUE = 100.0f;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final ObjectHolder NAMES = ObjectHolder.fromQuotedStrings("t", "s", "e", "o", "i", "h", "to", "ti");
    public static final ObjectHolder INTERPOLATOR_NAMES = ObjectHolder.fromQuotedStrings("x", "y");

    private ContentFactory() {
    }

    public static Keyframe2 parseKeyframe(JsonReader2 reader, LottieComposition composition, float scale, ValueConverter valueConverter, boolean animated, boolean isSplit) throws DecodeException {
        if (!animated) {
            return new Keyframe2(valueConverter.convert(reader, scale));
        }
        PointF cp1 = null;
        PointF cp2 = null;
        PointF xCp1 = null;
        PointF xCp2 = null;
        PointF yCp1 = null;
        PointF yCp2 = null;
        float startFrame = 0.0f;
        Object startValue = null;
        Object endValue = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueConverter.convert(reader, scale);
                    break;
                case 2:
                    endValue = valueConverter.convert(reader, scale);
                    break;
                case 3:
                    // A split property may give the out control point per axis: {"x": .., "y": ..}.
                    if (isSplit && reader.peek() == 3) {
                        PointF[] axes = readAxisPoints(reader);
                        xCp1 = axes[0];
                        yCp1 = axes[1];
                    } else {
                        cp1 = JsonValueParser.parsePoint(reader, 1.0f);
                    }
                    break;
                case 4:
                    if (isSplit && reader.peek() == 3) {
                        PointF[] axes = readAxisPoints(reader);
                        xCp2 = axes[0];
                        yCp2 = axes[1];
                    } else {
                        cp2 = JsonValueParser.parsePoint(reader, 1.0f);
                    }
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Keyframe2 keyframe;
        if (hold) {
            // A hold keeps the start value until the next keyframe.
            keyframe = new Keyframe2(composition, startValue, startValue, LINEAR_INTERPOLATOR, startFrame, null);
        } else if (xCp1 != null && xCp2 != null && yCp1 != null && yCp2 != null) {
            keyframe = new Keyframe2(composition, startValue, endValue, interpolatorFor(xCp1, xCp2), interpolatorFor(yCp1, yCp2), startFrame);
        } else if (cp1 != null && cp2 != null) {
            keyframe = new Keyframe2(composition, startValue, endValue, interpolatorFor(cp1, cp2), startFrame, null);
        } else {
            keyframe = new Keyframe2(composition, startValue, endValue, LINEAR_INTERPOLATOR, startFrame, null);
        }
        keyframe.pathControlPoint1 = pathCp1;
        keyframe.pathControlPoint2 = pathCp2;
        return keyframe;
    }

    /** Reads {"x": .., "y": ..}, each a number or a one-number array, into an x point and a y point. */
    private static PointF[] readAxisPoints(JsonReader2 reader) throws DecodeException {
        float xX = 0.0f;
        float xY = 0.0f;
        float yX = 0.0f;
        float yY = 0.0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(INTERPOLATOR_NAMES)) {
                case 0:
                    if (reader.peek() == 7) {
                        xX = (float) reader.nextDouble();
                        yX = xX;
                    } else {
                        reader.beginArray();
                        xX = (float) reader.nextDouble();
                        yX = reader.peek() == 7 ? (float) reader.nextDouble() : xX;
                        reader.endArray();
                    }
                    break;
                case 1:
                    if (reader.peek() == 7) {
                        xY = (float) reader.nextDouble();
                        yY = xY;
                    } else {
                        reader.beginArray();
                        xY = (float) reader.nextDouble();
                        yY = reader.peek() == 7 ? (float) reader.nextDouble() : xY;
                        reader.endArray();
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF[]{new PointF(xX, xY), new PointF(yX, yY)};
    }

    /**
     * The easing curve through the two control points. x stays within 0 to 1 and y within
     * ±MAX_CP_VALUE; a curve that would loop back on itself is pulled inside the unit square.
     */
    private static Interpolator interpolatorFor(PointF cp1, PointF cp2) {
        cp1.x = Math.max(-1.0f, Math.min(1.0f, cp1.x));
        cp1.y = Math.max(-MAX_CP_VALUE, Math.min(MAX_CP_VALUE, cp1.y));
        cp2.x = Math.max(-1.0f, Math.min(1.0f, cp2.x));
        cp2.y = Math.max(-MAX_CP_VALUE, Math.min(MAX_CP_VALUE, cp2.y));
        try {
            return PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
        } catch (IllegalArgumentException e) {
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                return PathInterpolatorCompat.create(Math.min(cp1.x, 1.0f), cp1.y, Math.max(cp2.x, 0.0f), cp2.y);
            }
            return new LinearInterpolator();
        }
    }
}
