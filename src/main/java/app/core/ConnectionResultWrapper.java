/*
 * Pairs a ConnectionResult with an int code. The constructor rejects a null result through
 * checkNotNull.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultWrapper {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultWrapper(ConnectionResult connectionResult2, int errorCode) {
        AppUtils4.checkNotNull(connectionResult2);
        connectionResult = connectionResult2;
        this.errorCode = errorCode;
    }
}
