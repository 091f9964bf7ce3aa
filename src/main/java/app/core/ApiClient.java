package app.core;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A client of one Play services API: the context, the API and its options, and the dispatcher
 * settings. Play services is not on this host, so each submitted call fails with API_UNAVAILABLE.
 */
public class ApiClient {
    public final Context context;
    public final IncludedLayouts api;
    public final ClientOptions options;
    public final DispatcherConfig settings;

    public ApiClient(Context context, IncludedLayouts api, ClientOptions options, DispatcherConfig settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Submits the call; method 0 reads, 1 writes, 2 writes without waiting for a connection. */
    public final CompletableTask submitTask(int method, BuiltApiCall call) {
        return LazyFactory2.forException(new ApiException(new Status(ConnectionResult.API_UNAVAILABLE)));
    }
}
