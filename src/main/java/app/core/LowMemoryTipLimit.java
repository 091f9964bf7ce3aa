/*
 * A shared no-argument function that reads the long flag low_memory_tip_limit_in_day from
 * FeatureFlags2 each time it runs.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LowMemoryTipLimit extends Lambda implements Function0 {
   public static final LowMemoryTipLimit INSTANCE = new LowMemoryTipLimit(0);

   public LowMemoryTipLimit(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return FeatureFlags2.INSTANCE.getLong("low_memory_tip_limit_in_day");
   }
}
