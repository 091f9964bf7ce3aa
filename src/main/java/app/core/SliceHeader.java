package app.core;

/**
 * The parts of an H.264 slice header that a NAL unit reader keeps: valid once a slice type was
 * read, initialized once the header is complete.
 */
public final class SliceHeader {
    public boolean valid;
    public boolean initialized;
    public int sliceType;
}
