/*
 * Low-level request that carries a set of HTTP headers together with a header parser.
 */
package app.core;

import com.google.api.client.http.HttpHeaders;

public final class HeadersWithCredential extends BaseLowLevelRequest {
    public final HttpHeaders headers;
    public final HttpHeaderParser parser;

    public HeadersWithCredential(HttpHeaders headers, HttpHeaderParser parser) {
        this.headers = headers;
        this.parser = parser;
    }
}
