/*
 * Delivers the service's reply to a connection attempt, as a MessageTask built with Boolean.TRUE.
 * deliver ignores its listener argument and acts only on the client it was made with: on success
 * it moves the client to state 4 and resets the state listener; otherwise it moves the client to
 * state 1 and reports a ConnectionResult.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * The service's answer to a connection: status 0 connects the client with the service binder;
 * any other status fails the connection with that status.
 */
public final class ConnectionInitMessage extends MessageTask {
    public final GmsClient client;
    public final int statusCode;
    public final IBinder service;
    public final Bundle resolution;

    public ConnectionInitMessage(GmsClient client, int statusCode, IBinder service, Bundle resolution) {
        super(Boolean.TRUE);
        this.client = client;
        this.statusCode = statusCode;
        this.service = service;
        this.resolution = resolution;
    }

    @Override
    public final void deliver(Object listener) {
        GmsClient client = this.client;
        if (this.statusCode == 0 && this.service != null) {
            // The binder is asked for its local interface under the client's service class name,
            // with an empty string when that name is null.
            client.setState(4, this.service.queryLocalInterface(client.getServiceClassName() == null ? "" : client.getServiceClassName()));
            if (client.stateListener != null) {
                client.stateListener.onReset();
            }
            return;
        }
        client.setState(1, null);
        // The resolution intent is read from the bundle's "pendingIntent" entry. Without a bundle,
        // the ConnectionResult carries only the status code.
        PendingIntent pendingIntent = this.resolution != null ? (PendingIntent) this.resolution.getParcelable("pendingIntent") : null;
        client.connectionFailedListener.reportConnectionResult(new ConnectionResult(this.statusCode, pendingIntent));
    }
}
