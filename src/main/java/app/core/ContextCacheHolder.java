/*
 * Lazily builds one PackageManagerWrapper and hands it to every caller of getCache, keeping it in
 * the public cache field of the static singleton instance.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class ContextCacheHolder {
   public static final ContextCacheHolder instance = new ContextCacheHolder();
   public PackageManagerWrapper cache = null;

   public static PackageManagerWrapper getCache(Context context) {
      // Locks on the singleton so that only one PackageManagerWrapper is ever created, even across threads.
      synchronized(instance) {
         if (instance.cache == null) {
            Context appContext;
            // Prefers the application context, so the cached wrapper does not keep a shorter-lived
            // context alive; falls back to the given context when that returns null.
            if (context.getApplicationContext() != null) {
               appContext = context.getApplicationContext();
            } else {
               appContext = context;
            }

            instance.cache = new PackageManagerWrapper(appContext);
         }

         return instance.cache;
      }
   }
}
