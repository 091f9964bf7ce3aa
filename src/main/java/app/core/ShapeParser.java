/*
 * Reads one JSON object from the reader into a TextAnimationProperties, parsing its values against
 * the given LottieComposition. Key names are matched by position in the two ObjectHolder option
 * lists. Any name not in the list is skipped together with its value, so extra keys are tolerated
 * at both levels. If no "a" key appears, the result is an all-null TextAnimationProperties rather
 * than null.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public abstract class ShapeParser {
    /**
     * selectName returns 0 for "a", the only name read at the outer level.
     */
    public static final ObjectHolder NAME_OPTIONS = ObjectHolder.fromQuotedStrings("a");
    /**
     * selectName returns positions 0 to 3 for fc, sc, sw and t, which pick the four branches
     * below.
     */
    public static final ObjectHolder PROPERTY_OPTIONS = ObjectHolder.fromQuotedStrings("fc", "sc", "sw", "t");

    /**
     * Only key "a" is read. Its object's keys fc, sc, sw and t fill the four TextAnimationProperties
     * arguments in that order. Missing keys stay null, and if "a" repeats, the last one wins.
     */
    public static TextAnimationProperties parse(JsonReader2 jsonReader3, LottieComposition lottieComposition) throws DecodeException {
        TextAnimationProperties properties = null;
        jsonReader3.beginObject();
        while (jsonReader3.hasNext()) {
            // Any result other than 0 is a name other than "a".
            if (jsonReader3.selectName(NAME_OPTIONS) != 0) {
                jsonReader3.skipName();
                jsonReader3.skipValue();
            } else {
                {
                    jsonReader3.beginObject();
                    AnimatableColorValue keyframeData = null;
                    AnimatableColorValue keyframeData2 = null;
                    ListQueryTask floatKeyframeData = null;
                    ListQueryTask floatKeyframeData2 = null;
                    while (jsonReader3.hasNext()) {
                        int selectName = jsonReader3.selectName(PROPERTY_OPTIONS);
                        if (selectName != 0) {
                            if (selectName != 1) {
                                if (selectName != 2) {
                                    if (selectName != 3) {
                                        jsonReader3.skipName();
                                        jsonReader3.skipValue();
                                    } else {
                                        floatKeyframeData2 = CommonUtils.parseFloatValue(jsonReader3, lottieComposition, true);
                                    }
                                } else {
                                    floatKeyframeData = CommonUtils.parseFloatValue(jsonReader3, lottieComposition, true);
                                }
                            } else {
                                // fc and sc go through AppHelper2.parseKeyframeData, while sw and
                                // t go through CommonUtils.parseFloatValue.
                                keyframeData2 = AppHelper2.parseKeyframeData(jsonReader3, lottieComposition);
                            }
                        } else {
                            keyframeData = AppHelper2.parseKeyframeData(jsonReader3, lottieComposition);
                        }
                    }
                    // Closes the inner object opened for "a", so the reader is back among the
                    // outer object's keys.
                    jsonReader3.endObject();
                    properties = new TextAnimationProperties(keyframeData, keyframeData2, floatKeyframeData, floatKeyframeData2);
                }
            }
        }
        jsonReader3.endObject();
        // Callers always receive an object, with null fields when "a" was missing.
        if (properties == null) {
            return new TextAnimationProperties(null, null, null, null);
        }
        return properties;
    }
}
