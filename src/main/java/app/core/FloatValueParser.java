/*
 * Stateless converter that reads one JSON number and multiplies it by scale, so 2.5 at scale 2
 * gives 5.0.
 */
package app.core;

/** Reads a number, scaled. */
public final class FloatValueParser implements ValueConverter {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override
    public final Object convert(JsonReader2 reader, float scale) throws DecodeException {
        return JsonValueParser.parseFloatValue(reader) * scale;
    }
}
