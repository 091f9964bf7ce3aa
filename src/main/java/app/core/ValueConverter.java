package app.core;

/**
 * Reads one animation value from JSON, scaled by scale where the value is a length.
 */
public interface ValueConverter {
    Object convert(JsonReader2 reader, float scale) throws DecodeException;
}
