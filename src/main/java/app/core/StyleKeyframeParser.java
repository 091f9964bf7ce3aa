/*
 * Converts one JSON object into a text style keyframe. Each field is matched by its index in
 * FIELD_NAMES, and unknown names are skipped with their values. Values are collected in locals and
 * copied into a KeyframeData2 only after endObject, so the reader must be positioned at the
 * object's opening brace. Only the two-element point arrays "ps" and "sz" are multiplied by scale;
 * scalar values are kept as read.
 */
package app.core;

import android.graphics.PointF;

public final class StyleKeyframeParser implements ValueConverter {

    public static final StyleKeyframeParser INSTANCE = new StyleKeyframeParser();
    public static final ObjectHolder FIELD_NAMES =
            ObjectHolder.fromQuotedStrings("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    @Override
    public final Object convert(JsonReader2 reader, float scale) throws DecodeException {
        String name = null, target = null;
        PointF position = null;
        PointF size = null;
        // This holds the "s" value, which is later stored in fontStyle.size.
        float opacity = 0;
        // This default is used when "j" is absent, the same as for an out-of-range index.
        int justification = 3;
        int tracking = 0;
        float lineHeight = 0;
        float baseFontSize = 0;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeJoin = 0;
        // Without an "of" key, strokeOverFill ends up true.
        boolean shadow = true;

        reader.beginObject();
        while (reader.hasNext()) {
            // The cases follow the FIELD_NAMES order; for example, "fc" is index 7 and is parsed
            // as the fill color. Any other result falls to default, where both the name and its
            // value are skipped.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    target = reader.nextString();
                    break;
                case 2:
                    opacity = (float) reader.nextDouble();
                    break;
                case 3:
                    int index = reader.nextInt();
                    // Only indices 0, 1 and 2 are looked up in getValues(3). Anything else keeps
                    // 3.
                    if (index > 2 || index < 0) {
                        justification = 3;
                    } else {
                        justification = HashUtils.getValues(3)[index];
                    }
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baseFontSize = (float) reader.nextDouble();
                    break;
                case 7:
                    // "fc" and "sc" are both decoded by JsonValueParser.parseColor into an int
                    // color.
                    fillColor = JsonValueParser.parseColor(reader);
                    break;
                case 8:
                    strokeColor = JsonValueParser.parseColor(reader);
                    break;
                case 9:
                    strokeJoin = (float) reader.nextDouble();
                    break;
                case 10:
                    shadow = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    // Java evaluates arguments left to right, so the first number becomes x; for
                    // example, [10, 20] with scale 2 gives (20, 40).
                    position = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    size = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // Consuming the closing brace lets the caller's reader continue after this object.
        reader.endObject();

        // Mapping: "s" to size, "j" to justification, "tr" to tracking, "lh" to lineHeight, "ls"
        // to baselineShift, "sw" to strokeWidth, "of" to strokeOverFill.
        KeyframeData2 fontStyle = new KeyframeData2();
        fontStyle.text = name;
        fontStyle.fontName = target;
        fontStyle.size = opacity;
        fontStyle.justification = justification;
        fontStyle.tracking = tracking;
        fontStyle.lineHeight = lineHeight;
        fontStyle.baselineShift = baseFontSize;
        fontStyle.color = fillColor;
        fontStyle.strokeColor = strokeColor;
        fontStyle.strokeWidth = strokeJoin;
        fontStyle.strokeOverFill = shadow;
        // These stay null when "ps" or "sz" is absent.
        fontStyle.boxPosition = position;
        fontStyle.boxSize = size;
        return fontStyle;
    }
}
