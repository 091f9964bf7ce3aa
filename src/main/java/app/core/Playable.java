package app.core;

/** Arguments bound into a compiled SQL program by 1-based index. */
public interface Playable {
    void bindLong(long value, int index);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(byte[] value, int index);

    void bindNull(int index);

    void close();
}
