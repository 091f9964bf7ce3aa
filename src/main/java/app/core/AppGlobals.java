/*
 * Keeps two process-wide statics: a Handler on the main looper, and an application Context that
 * stays null until something assigns it.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AppGlobals {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static Context appContext;

   public static Context getAppContext() {
      return appContext;
   }
}
