/*
 * Returns Handler.createAsync(looper), an API 28 call whose handler posts asynchronous messages.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

public abstract class AsyncHandlerHelper {
  @DoNotInline
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}
