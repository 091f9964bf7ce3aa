package app.core;

/**
 * Reads the frames of one connection and hands them to it.
 */
public final class FrameReader {
    public final Connection connection;

    public FrameReader(Connection connection) {
        this.connection = connection;
    }
}
