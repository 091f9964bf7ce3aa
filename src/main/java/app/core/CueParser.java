package app.core;

/**
 * Parses a run of subtitle bytes and hands each cue it finds to the output.
 */
public interface CueParser {
    void parseSubtitle(byte[] data, int offset, int length, ParseOptions options, CueConsumer output);

    androidx.media3.extractor.text.Subtitle decodeSubtitle(byte[] data, int offset, int length);
}
