package app.core;

/**
 * A config fetch for a client; includeToken says whether the fetch's token is stored with it.
 */
public final class FetchRequest {
    public final SyncClient client;
    public final boolean includeToken;

    public FetchRequest(SyncClient client, boolean includeToken) {
        this.client = client;
        this.includeToken = includeToken;
    }
}
