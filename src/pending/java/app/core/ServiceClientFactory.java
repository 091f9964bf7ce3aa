package app.core;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends AppVersions {
    @Override
    public final ServiceClient createClient(Context context, Looper looper, AccountRequest settings, ClientOptions options, ConnectedListener connectedListener, ConnectionFailureListener failureListener) {
        // The options argument is not passed on; only context, looper, settings and the two
        // listeners reach the client.
        return new RemoteServiceClient(context, looper, 131, settings, connectedListener, failureListener);
    }
}
