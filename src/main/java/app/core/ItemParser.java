/*
 * Reads one shape object from a JSON reader into a StarShape. Each property name is matched
 * against KEYS by position, its value is parsed into a local, unknown names are skipped, and
 * everything collected is passed to the constructor at the end. A property that never appears
 * leaves its local at null, 0 or false.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public abstract class ItemParser {
    /**
     * The position of each key is the case number in parseItem's switch, so reordering this array
     * changes which field each value lands in.
     */
    public static final ObjectHolder KEYS = ObjectHolder.fromQuotedStrings(new String[]{"nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d"});

    public static StarShape parseItem(JsonReader2 reader, LottieComposition composition, int format) throws DecodeException {
        // The format sets the first value of reversed; a later "d" key overrides it with the same
        // "equals 3" test.
        boolean reversed = format == 3;
        String name = null;
        ListQueryTask points = null;
        AnimatableValue position = null;
        ListQueryTask rotation = null;
        ListQueryTask innerRadius = null;
        ListQueryTask outerRadius = null;
        ListQueryTask innerRoundness = null;
        ListQueryTask outerRoundness = null;
        int type = 0;
        boolean hidden = false;
        outer:
        while (reader.hasNext()) {
            // selectName returns the index of the name in KEYS, or a value that falls to the
            // default skip branch.
            switch (reader.selectName(KEYS)) {
                case 0: {
                    name = reader.nextString();
                    continue;
                }
                case 1: {
                    int value = reader.nextInt();
                    // The integer is compared with Internals.mapToIndex of each entry from
                    // HashUtils.getValues(2). On the first match, continue outer keeps that entry
                    // as type; with no match the loop leaves type at the last entry tried, so it
                    // is reset to 0 afterwards.
                    int[] types = HashUtils.getValues(2);
                    int length = types.length;
                    for (int index = 0; index < length; index++) {
                        type = types[index];
                        if (Internals.mapToIndex(type) == value) {
                            continue outer;
                        }
                    }
                    type = 0;
                    continue;
                }
                case 2: {
                    // The boolean passed to parseFloatValue is true only for the two radius keys,
                    // "or" and "ir".
                    points = CommonUtils.parseFloatValue(reader, composition, false);
                    continue;
                }
                case 3: {
                    position = AnimatablePathParser.parseAnimatable(reader, composition);
                    continue;
                }
                case 4: {
                    rotation = CommonUtils.parseFloatValue(reader, composition, false);
                    continue;
                }
                case 5: {
                    outerRadius = CommonUtils.parseFloatValue(reader, composition, true);
                    continue;
                }
                case 6: {
                    outerRoundness = CommonUtils.parseFloatValue(reader, composition, false);
                    continue;
                }
                case 7: {
                    innerRadius = CommonUtils.parseFloatValue(reader, composition, true);
                    continue;
                }
                case 8: {
                    innerRoundness = CommonUtils.parseFloatValue(reader, composition, false);
                    continue;
                }
                case 9: {
                    hidden = reader.nextBoolean();
                    continue;
                }
                case 10: {
                    reversed = reader.nextInt() == 3;
                    continue;
                }
                default: {
                    // Both the name and its value must be consumed, or the reader would stay on
                    // this property.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
            }
        }
        // The constructor takes the inner radius before the outer one, which is not the order in
        // which the keys are parsed.
        return new StarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundness, outerRoundness, hidden, reversed);
    }
}
