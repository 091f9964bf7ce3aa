package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Where DRM key requests go: the license URI (the default one even when the request names another,
 * if forceDefault), the data source factory that sends them and the extra request properties.
 */
public final class RequestCallback {
    public final String defaultUri;
    public final boolean forceDefault;
    public final HttpFactory dataSourceFactory;
    public final Map<String, String> requestProperties = new HashMap<>();

    public RequestCallback(String defaultUri, boolean forceDefault, HttpFactory dataSourceFactory) {
        this.defaultUri = defaultUri;
        this.forceDefault = forceDefault;
        this.dataSourceFactory = dataSourceFactory;
    }

    public final void setRequestProperty(String name, String value) {
        synchronized (this.requestProperties) {
            this.requestProperties.put(name, value);
        }
    }
}
