/*
 * Reads an object from a JsonReader2 into a list of keyframes, using only the value under the "k"
 * name, then links each keyframe to the one after it. parseKeyframes builds the list through
 * ContentFactory.parseKeyframe and calls fillEndValues last, so the keyframes it returns already
 * carry end frames and filled-in end values.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;

public abstract class AnimatableValueParser {
    public static final ObjectHolder keyName = ObjectHolder.fromQuotedStrings("k");

    public static ArrayList parseKeyframes(JsonReader2 reader, LottieComposition composition, float scale, ValueConverter valueConverter, boolean isSplit) throws DecodeException {
        ArrayList list = new ArrayList();
        // Peek code 6 is reported as an unsupported expression, and the empty list is returned
        // before the object is opened.
        if (reader.peek() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            return list;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Any name other than "k" is skipped together with its value.
            if (reader.selectName(keyName) != 0) {
                reader.skipValue();
            } else if (reader.peek() == 1) {
                reader.beginArray();
                // If the array opens onto code 7, its contents become one keyframe; otherwise each
                // element is parsed as its own keyframe with the flag set.
                if (reader.peek() == 7) {
                    list.add(ContentFactory.parseKeyframe(reader, composition, scale, valueConverter, false, isSplit));
                } else {
                    while (reader.hasNext()) {
                        list.add(ContentFactory.parseKeyframe(reader, composition, scale, valueConverter, true, isSplit));
                    }
                }
                reader.endArray();
            } else {
                list.add(ContentFactory.parseKeyframe(reader, composition, scale, valueConverter, false, isSplit));
            }
        }
        reader.endObject();
        fillEndValues(list);
        return list;
    }

    public static void fillEndValues(ArrayList list) {
        int size = list.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe2 keyframe = (Keyframe2) list.get(i);
            Keyframe2 next = (Keyframe2) list.get(i + 1);
            // Example: start frames 0, 10 and 20 give end frames 10 and 20, and the last keyframe
            // keeps its own end frame.
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof ContentWrapper) {
                    ((ContentWrapper) keyframe).initialize();
                }
            }
        }
        Keyframe2 keyframe = (Keyframe2) list.get(size - 1);
        // A last keyframe missing either value is dropped, unless it is the only one.
        if ((keyframe.startValue == null || keyframe.endValue == null) && list.size() > 1) {
            list.remove(keyframe);
        }
    }
}
