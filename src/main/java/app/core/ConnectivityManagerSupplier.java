package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Looks up the system's ConnectivityManager each time it is asked.
 */
public final class ConnectivityManagerSupplier implements ValueProvider3 {
    public final Context context;

    public ConnectivityManagerSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
