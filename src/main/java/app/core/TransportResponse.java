package app.core;

import java.net.URL;

/**
 * What one upload request gave back: the HTTP status, the Location of a redirect (null for any
 * other status) and how long the server asks to wait before the next upload.
 */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public TransportResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
