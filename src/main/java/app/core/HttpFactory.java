/*
 * Each snapshot call builds a new HttpSource from the current userAgent and both 8000 timeouts.
 * Every source gets this same requestProperties map instance. Changing userAgent affects only
 * later snapshots.
 */
package app.core;

public final class HttpFactory implements SnapshotProvider {

    public final SnapshotMap requestProperties;
    public final int connectTimeout;
    public final int readTimeout;
    public String userAgent;

    @Override
    public final HeaderedDataSource snapshot() {
        return new HttpSource(this.userAgent, this.connectTimeout, this.readTimeout, this.requestProperties);
    }

    public HttpFactory() {
        this.requestProperties = new SnapshotMap(0);
        this.connectTimeout = 8000;
        this.readTimeout = 8000;
    }
}
