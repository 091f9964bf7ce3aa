/*
 * Parses a Lottie gradient fill shape from JSON. It walks the object's keys against a fixed name
 * list and collects the name, gradient colors, opacity, gradient type, start and end points, fill
 * rule and hd flag, skipping unknown keys. A missing opacity defaults to a constant 100.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import android.graphics.Path;

import java.util.Collections;

public abstract class ShapeFillParser {
    /**
     * The order fixes the selectName indices used in the switch: nm 0, g 1, o 2, t 3, s 4, e 5, r
     * 6, hd 7.
     */
    public static final ObjectHolder SHAPE_PROPERTY_NAMES = ObjectHolder.fromQuotedStrings("nm", "g", "o", "t", "s", "e", "r", "hd");
    public static final ObjectHolder KEYFRAME_NAMES = ObjectHolder.fromQuotedStrings("p", "k");

    public static GradientFillShape parse(JsonReader2 reader, LottieComposition composition) throws DecodeException {
        String name = null;
        IntAnimation opacity = null;
        KeyframeAnimation colorAnimation = null;
        int i = 0;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean fillEnabled = false;
        KeyframeAnimation startPoint = null;
        KeyframeAnimation endPoint = null;

        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    reader.beginObject();
                    // The keyframe parser is built with the value read from p so far, so p must
                    // come before k; if k comes first the parser gets -1.
                    int type = -1;
                    while (reader.hasNext()) {
                        int j = reader.selectName(KEYFRAME_NAMES);
                        if (j == 0) {
                            type = reader.nextInt();
                        } else if (j != 1) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            colorAnimation = new KeyframeAnimation(AnimatableValueParser.parseKeyframes(reader, composition, 1.0f, new GradientKeyframeParser(type), false));
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = AppHelper2.parseIntValue(reader, composition);
                    break;
                case 3:
                    // A t of 1 maps to 1 and any other value to 2.
                    i = reader.nextInt() == 1 ? 1 : 2;
                    break;
                case 4:
                    startPoint = AppHelper2.parsePointValue(reader, composition);
                    break;
                case 5:
                    endPoint = AppHelper2.parsePointValue(reader, composition);
                    break;
                case 6:
                    // An r of 1 selects WINDING and anything else EVEN_ODD; without r the default
                    // stays WINDING.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    fillEnabled = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // An absent o becomes a single static keyframe of 100.
        if (opacity == null) {
            opacity = new IntAnimation(1, Collections.singletonList(new Keyframe2(Integer.valueOf(100))));
        }
        // Without a t key the type stays 0, and without g the color animation stays null.
        return new GradientFillShape(name, i, fillType, colorAnimation, opacity, startPoint, endPoint, fillEnabled);
    }
}
