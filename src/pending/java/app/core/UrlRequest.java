package app.core;

import java.net.URL;

import app.core.bu;

/**
 * Holds a URL with its config and tag; all three fields are final.
 */
public final class UrlRequest {

    public final URL url;

    public final bu config;

    public final String tag;

    public UrlRequest(URL url, bu config, String tag) {
        this.url = url;
        this.config = config;
        this.tag = tag;
    }

    /**
     * Returns a copy with a new URL and leaves this request unchanged.
     */
    public final UrlRequest withUrl(URL url) {
        return new UrlRequest(url, this.config, this.tag);
    }
}
