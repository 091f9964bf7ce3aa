package app.core;

import android.content.Context;

/**
 * A client of the app's services, made from the application context and the services' bundle
 * (the context and the clocks).
 */
public final class ContextServiceClient {
    public final Context context;
    public final ServiceBundle bundle;

    public ContextServiceClient(Context context, ServiceBundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }
}
