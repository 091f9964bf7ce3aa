package app.core;

/** Reads the payload of sections that a section reader hands on, after init gives it its output. */
public interface SectionConsumer {
    void init(TimestampTracker tracker, OutputFactory output, TrackIdGenerator idGenerator);

    void consume(ByteReader data);
}
