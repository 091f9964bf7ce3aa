package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * The connection of one API client within a ClientManager. The account accessor and scopes come
 * from sign-in; connected is set once the client's own connection completed.
 */
public final class ConnectionRequest {
    public final Object manager;
    public final Object key;
    public final Object client;
    public Object accessor;
    public Object scopes;
    public boolean connected;

    public ConnectionRequest(ClientManager manager, CacheKey key, Listenable client) {
        this.manager = manager;
        this.key = key;
        this.client = client;
    }

    /** Sign-in failed: the client registered under the key is told, if it still is. */
    public final void fail(ConnectionResult result) {
        ClientCallbacks callbacks = (ClientCallbacks) ((ClientManager) this.manager).clientMap.get((CacheKey) this.key);
        if (callbacks != null) {
            callbacks.notifyFailure(result, null);
        }
    }
}
