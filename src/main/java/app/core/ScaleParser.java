package app.core;

/** Reads a scale given in percent per axis, [x, y] or [x, y, z], into a pair of factors. */
public final class ScaleParser implements ValueConverter {
    public static final ScaleParser INSTANCE = new ScaleParser();

    @Override
    public final Object convert(JsonReader2 reader, float scale) throws DecodeException {
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        FloatPair pair = new FloatPair();
        pair.x = x / 100.0f * scale;
        pair.y = y / 100.0f * scale;
        return pair;
    }
}
