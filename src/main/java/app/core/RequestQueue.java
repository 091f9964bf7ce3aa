/*
 * Stand-in for the messenger connection to Google Play services' messaging service, which this
 * build's host does not have. Like a connection whose bind to the service fails, it fails each
 * request offered to it with "Unable to bind to service".
 */
package app.core;

import android.util.SparseArray;

import com.google.android.gms.cloudmessaging.RpcAccess;

public final class RequestQueue {
    public final MessengerIpcClient client;
    /** The connected service's messenger; state is 2 while it serves, 3 once idle, 4 once failed. */
    public BinderWrapper messenger;
    public int state;
    public final SparseArray<MessengerRequest> pendingRequests = new SparseArray<>();

    public RequestQueue(MessengerIpcClient client) {
        this.client = client;
    }

    public boolean offer(MessengerRequest request) {
        request.complete(RpcAccess.serviceError(0, "Unable to bind to service"));
        return true;
    }

    /** Fails every request still waiting for an answer with the code and message. */
    public synchronized void fail(int code, String message) {
        this.state = 4;
        for (int i = 0; i < this.pendingRequests.size(); i++) {
            this.pendingRequests.valueAt(i).complete(RpcAccess.serviceError(code, message));
        }
        this.pendingRequests.clear();
    }

    /** A serving connection with no request waiting goes idle. */
    public synchronized void drainQueue() {
        if (this.state == 2 && this.pendingRequests.size() == 0) {
            this.state = 3;
        }
    }
}
