package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * An open HTTP connection and its status; the caller reads the body and disconnects when done.
 */
public final class HttpResponse {
    public final HttpURLConnection connection;
    public final int code;

    public HttpResponse(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        this.code = connection.getResponseCode();
    }

    public InputStream body() throws IOException {
        return connection.getInputStream();
    }

    public void disconnect() {
        connection.disconnect();
    }
}
