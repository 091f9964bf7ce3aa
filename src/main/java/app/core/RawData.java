/*
 * Pairs a byte array with a string tag; the array reference is stored as given, so the caller can
 * still change the bytes.
 */
package app.core;

public final class RawData {
    public RawData(byte[] data, String tag) {
        this.data = data;
        this.tag = tag;
    }

    public final byte[] data;

    public final String tag;
}
