/*
 * Declares clearing, an id, raw bytes, flushing, and writing a long with text.
 */
package app.core;

public interface DataStore {
    void clear();

    String getId();

    byte[] getData();

    void flush();

    void write(long value, String text);
}
