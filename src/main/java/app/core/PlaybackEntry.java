package app.core;

/** A compiled SQL program whose arguments are bound by index. */
public interface PlaybackEntry {
    void bindNull(int index);

    void bindLong(long value, int index);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(byte[] value, int index);

    void close();
}
