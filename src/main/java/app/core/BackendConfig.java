package app.core;

/**
 * What a log upload needs from its backend: the encoder that writes the request body as JSON and
 * the read timeout in milliseconds.
 */
public final class BackendConfig {
    public final TypedDelegate writer;
    public final int readTimeout;

    public BackendConfig(TypedDelegate writer, int readTimeout) {
        this.writer = writer;
        this.readTimeout = readTimeout;
    }
}
