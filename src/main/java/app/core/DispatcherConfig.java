/*
 * Pairs a ViewFinder2 config with a Looper in final fields, and keeps one shared DEFAULT instance
 * that is built when the class loads.
 */
package app.core;

import android.os.Looper;

public final class DispatcherConfig {
   public static final DispatcherConfig DEFAULT = (new ObjectHolder(15, 0)).getOrCreateHandler();
   public final ViewFinder2 config;
   public final Looper looper;

   public DispatcherConfig(ViewFinder2 config, Looper looper) {
      this.config = config;
      this.looper = looper;
   }
}
