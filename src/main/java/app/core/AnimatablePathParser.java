/*
 * Parses a Lottie animatable position from JSON. It takes either a "k" entry, which is an array of
 * keyframes or a single point, or separate "x" and "y" scalar values. parseAnimatable walks the
 * object's names and delegates "k" to parseKeyframes. It returns the keyframe group when "k" was
 * seen and otherwise a split-dimension value. Expression values are skipped and reported as a
 * warning on the composition.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;

public abstract class AnimatablePathParser {
    /**
     * Name table for selectName: "k" selects 0, "x" selects 1 and "y" selects 2; any other name
     * gives a different index and is skipped.
     */
    public static final ObjectHolder NAMES = ObjectHolder.fromQuotedStrings("k", "x", "y");

    public static ShapeGroupData parseKeyframes(
            JsonReader2 reader, LottieComposition composition) throws DecodeException {
        ArrayList list = new ArrayList<>();
        // Token kind 1 marks an array of keyframes; any other token is read as one static point.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // Token kind 3 at an element sets the separate flag passed to parseKeyframe for
                // that keyframe.
                boolean separate = reader.peek() == 3;
                Keyframe2 f = ContentFactory.parseKeyframe(reader, composition, com.airbnb.lottie.utils.Utils.dpScale(), AppHelper3.instanceI, separate, false);
                list.add(new ContentWrapper(composition, f));
            }
            reader.endArray();
            // Runs only after every keyframe is in the list, because filling end values needs the
            // neighbouring keyframes.
            AnimatableValueParser.fillEndValues(list);
        } else {
            // A single static point becomes a one-element list, so callers always get a
            // ShapeGroupData.
            list.add(new Keyframe2(JsonValueParser.parsePoint(reader, com.airbnb.lottie.utils.Utils.dpScale())));
        }

        return new ShapeGroupData(list);
    }

    public static AnimatableValue parseAnimatable(
            JsonReader2 reader, LottieComposition composition) throws DecodeException {
        boolean hasAnimation = false;
        ShapeGroupData keyframes = null;
        ListQueryTask animatableFloatValue = null;
        ListQueryTask animatableFloatValue2 = null;

        reader.beginObject();
        // Reads name/value pairs until peek reports kind 4, the object's end, which endObject
        // below consumes.
        while (reader.peek() != 4) {
            int selectName = reader.selectName(NAMES);
            if (selectName == 0) {
                keyframes = parseKeyframes(reader, composition);
            } else if (selectName != 1) {
                if (selectName != 2) {
                    reader.skipName();
                    reader.skipValue();
                } else {
                    // Token kind 6 under "y" is skipped and only flags an expression; otherwise
                    // the value is read as a scaled float. "x" follows the same rule below.
                    if (reader.peek() == 6) {
                        hasAnimation = true;
                        reader.skipValue();
                    } else {
                        animatableFloatValue2 = CommonUtils.parseScaledFloatValue(reader, composition);
                    }
                }
            } else {
                if (reader.peek() == 6) {
                    hasAnimation = true;
                    reader.skipValue();
                } else {
                    animatableFloatValue = CommonUtils.parseScaledFloatValue(reader, composition);
                }
            }
        }
        reader.endObject();
        // Expressions produce only this warning; the rest of the value still parses.
        if (hasAnimation) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // "k" takes priority: when it is present, any "x" or "y" values parsed are dropped.
        if (keyframes != null) {
            return keyframes;
        } else {
            return new AnimatableSplitDimensionValue(animatableFloatValue, animatableFloatValue2);
        }
    }
}
