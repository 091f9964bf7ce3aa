/*
 * Stand-in for the messenger connection to Google Play services' messaging service, which this
 * build's host does not have. Like a connection whose bind to the service fails, it fails each
 * request offered to it with "Unable to bind to service".
 */
package app.core;

import com.google.android.gms.cloudmessaging.RpcAccess;

public final class RequestQueue {
    public final MessengerIpcClient client;

    public RequestQueue(MessengerIpcClient client) {
        this.client = client;
    }

    public boolean offer(MessengerRequest request) {
        request.complete(RpcAccess.serviceError(0, "Unable to bind to service"));
        return true;
    }
}
