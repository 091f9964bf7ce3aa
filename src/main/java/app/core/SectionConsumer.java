package app.core;

import androidx.media3.extractor.ts.SectionPayloadReader;

/** Reads the payload of sections that a section reader hands on, after init gives it its output. */
public interface SectionConsumer extends SectionPayloadReader {
}
