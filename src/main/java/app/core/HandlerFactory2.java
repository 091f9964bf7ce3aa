/*
 * Builds a Handler on the given looper whose messages are asynchronous.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory2 {

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
  
}
