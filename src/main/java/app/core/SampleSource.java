package app.core;

/**
 * The values a ValueSnapshot2 is built from: a time stamp, a level and an offset.
 */
public final class SampleSource {
    public long timestamp;
    public float level;
    public long offset;
}
