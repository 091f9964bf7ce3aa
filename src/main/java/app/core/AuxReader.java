package app.core;

/**
 * Receives the user data that a video track reader finds between its start codes, with the time of
 * the sample it belongs to.
 */
public interface AuxReader {
    void init(DataSource3 output, IdGenerator2 idGenerator);

    void consume(long timeUs, DataChunk data);
}
