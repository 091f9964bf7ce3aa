/*
 * Builds a new Android Handler on the given looper with the given callback for each call, wrapped
 * in a HandlerMessageFactory.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory implements PlayerDefaults {
    public final HandlerMessageFactory createHandler(Looper looper, Handler.Callback callback) {
        Handler handler = new Handler(looper, callback);
        return new HandlerMessageFactory(handler);
    }
}
