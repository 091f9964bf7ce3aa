/*
 * Builds a RemoteServiceClient from the connection arguments, adding a fixed value of 131; the
 * options argument is not used.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public final class ServiceClientFactory extends AppVersions {
    @Override
    public final Listenable createClient(Context context, Looper looper, AccountRequest settings, ClientOptions options, ConnectionCallbacks connectedListener, ConnectionFailedListener failureListener) {
        return new RemoteServiceClient(context, looper, 131, settings, connectedListener, failureListener);
    }
}
