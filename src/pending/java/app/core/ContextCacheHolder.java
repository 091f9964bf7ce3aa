package app.core;

import android.content.Context;

public final class ContextCacheHolder {
   public static final ContextCacheHolder instance = new ContextCacheHolder();
   public ContextCache cache = null;

   public static ContextCache getCache(Context context) {
      // Locks on the singleton so that only one ContextCache is ever created, even across threads.
      synchronized(instance) {
         if (instance.cache == null) {
            Context appContext;
            // Prefers the application context so the cache does not hold a shorter-lived context,
            // and falls back to the given one when that is null; the first caller's context is the
            // one kept.
            if (context.getApplicationContext() != null) {
               appContext = context.getApplicationContext();
            } else {
               appContext = context;
            }

            instance.cache = new ContextCache(appContext);
         }

         return instance.cache;
      }
   }
}
