package app.core;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

import java.util.Set;

/**
 * A client of one Play services service, bound to the account of its request. Play services is not
 * on this host, so a connection attempt fails at once with SERVICE_MISSING.
 */
public final class RemoteServiceClient extends AccountServiceClient {
    public RemoteServiceClient(Context context, Looper looper, int serviceId, AccountRequest accountRequest, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, accountRequest, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final void connectRemote(RemoteService accessor, Set scopes) {
        this.sequence.incrementAndGet();
        setState(1, null);
        this.connectionFailedListener.reportConnectionResult(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    @Override
    public final Set requiredScopes() {
        return getScopes();
    }

    @Override
    public final void logError(String message) {
        Log.e("GmsClient", message);
    }

    @Override
    public final void disconnect() {
        this.sequence.incrementAndGet();
        setState(1, null);
    }
}
