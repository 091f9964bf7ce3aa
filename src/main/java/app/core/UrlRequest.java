/*
 * Immutable holder of a URL, a batched log request and a tag; withUrl copies it with a new URL,
 * keeping the other two.
 */
package app.core;

import java.net.URL;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

public final class UrlRequest {

    public final URL url;

    public final BatchedLogRequest config;

    public final String tag;

    public UrlRequest(URL url, BatchedLogRequest config, String tag) {
        this.url = url;
        this.config = config;
        this.tag = tag;
    }

    public final UrlRequest withUrl(URL url) {
        return new UrlRequest(url, this.config, this.tag);
    }
}
