/*
 * A request carrying a message code, a request id and a bundle. Its result is delivered through
 * its own completion source.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;

public abstract class MessengerRequest {
    public final int what;
    public final Bundle data;
    public final int requestId;
    public final CallbackResultHandler completionSource;

    public MessengerRequest(int i, int i2, Bundle bundle) {
        // Each request gets its own completion source, so an error reaches only this request's
        // waiter.
        this.completionSource = new CallbackResultHandler();
        this.requestId = i;
        this.what = i2;
        this.data = bundle;
    }

    public final void complete(zzt error) {
        // Level 3 is Log.DEBUG, and the string forms are built only when that level is enabled.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            toString();
            error.toString();
        }
        this.completionSource.setError(error);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Request { what=").append(this.what).append(" id=").append(this.requestId).append(" oneWay=");
        // Every instance must be a BundleCommand, or the cast throws. A resultCode of 0 prints
        // oneWay=true, and any other value prints false.
        switch (((BundleCommand) this).resultCode) {
            case 0:
                return sb.append(true).append("}").toString();
            default:
                return sb.append(false).append("}").toString();
        }
    }
}
