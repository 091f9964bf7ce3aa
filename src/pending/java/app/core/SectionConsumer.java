package app.core;

import androidx.media3.common.util.TimestampAdjuster;

/** Reads the payload of sections that a section reader hands on, after init gives it its output. */
public interface SectionConsumer {
    void init(TimestampAdjuster tracker, OutputFactory output, TrackIdGenerator idGenerator);

    void consume(ByteReader data);
}
