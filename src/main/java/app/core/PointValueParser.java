/*
 * Reads a point at the reader's position through JsonValueParser.parsePoint with the given scale;
 * stateless, so one shared instance serves.
 */
package app.core;

/** Reads a point, scaled. */
public final class PointValueParser implements ValueConverter {
    public static final PointValueParser INSTANCE = new PointValueParser();

    @Override
    public final Object convert(JsonReader2 reader, float scale) throws DecodeException {
        return JsonValueParser.parsePoint(reader, scale);
    }
}
