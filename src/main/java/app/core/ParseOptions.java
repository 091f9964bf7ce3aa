package app.core;

/**
 * Which cues a CueParser hands on: from startTimeUs on, and, when outputAllCues is set, the ones
 * before it too (after the rest).
 */
public final class ParseOptions {
    public static final ParseOptions ALL_ENTRIES = new ParseOptions(-9223372036854775807L, false);

    public final long startTimeUs;
    public final boolean outputAllCues;

    public ParseOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
