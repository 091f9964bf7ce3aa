package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * Reads a JSON document token by token, as the animation parsers walk it. peek() gives the next
 * token as an int: 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string,
 * 7 number, 8 boolean, 9 null, 10 end of document. selectName() gives the index of the next name
 * in the given names, or -1.
 */
public abstract class JsonReader2 implements Closeable {
    /** How each ASCII character is written inside a quoted JSON string; null where it is written as is. */
    public static final String[] escapes = new String[128];

    static {
        for (int i = 0; i <= 31; i++) {
            escapes[i] = String.format("\\u%04x", i);
        }
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
    }

    private static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT",
            "END_OBJECT", "NAME", "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    /** The token's place in the order above, counting from 0: begin array gives 0. */
    public static int ordinalOf(int token) {
        return token - 1;
    }

    public static String nameOf(int token) {
        return TOKEN_NAMES[token - 1];
    }

    public abstract void beginArray() throws DecodeException;

    public abstract void endArray() throws DecodeException;

    public abstract void beginObject() throws DecodeException;

    public abstract void endObject() throws DecodeException;

    public abstract boolean hasNext() throws DecodeException;

    public abstract int peek() throws DecodeException;

    public abstract int selectName(ObjectHolder names) throws DecodeException;

    public abstract void skipName() throws DecodeException;

    public abstract String nextString() throws DecodeException;

    public abstract boolean nextBoolean() throws DecodeException;

    public abstract double nextDouble() throws DecodeException;

    public abstract int nextInt() throws DecodeException;

    public abstract void skipValue() throws DecodeException;
}
