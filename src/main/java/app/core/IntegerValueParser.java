package app.core;

/** Reads a number, scaled and rounded to the nearest whole number. */
public final class IntegerValueParser implements ValueConverter {
    public static final IntegerValueParser INSTANCE = new IntegerValueParser();

    @Override
    public final Object convert(JsonReader2 reader, float scale) throws DecodeException {
        return Math.round(JsonValueParser.parseFloatValue(reader) * scale);
    }
}
