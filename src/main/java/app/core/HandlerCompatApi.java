/*
 * Creates an asynchronous Handler on the given Looper through Handler.createAsync, which exists
 * from API 28.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

public abstract class HandlerCompatApi {
    @DoNotInline
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
