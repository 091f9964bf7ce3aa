/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) by reflection once, at
 * class load. If the lookup throws, the field holds null.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
   public static final Method removeOnCancelPolicyMethod;

   static {
      Object none = null;

      Method method;
      try {
         method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE});
      } catch (Throwable e) {
         method = (Method)none;
      }

      removeOnCancelPolicyMethod = method;
   }
}
