package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * The registered side of an API client that hears about a failed connection.
 */
public interface ClientCallbacks {
    void notifyFailure(ConnectionResult result, Exception error);
}
