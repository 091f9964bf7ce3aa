/*
 * Proxy handler that forwards each call to the wrapped target by reflection and returns the
 * target's result. Calls to reportSizeConfigurations are the only ones guarded. For every other
 * method, exceptions from Method.invoke leave this method.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class DelegatingInvocationHandler implements InvocationHandler {

   public final Object target;

   public DelegatingInvocationHandler( Object target ) {
      this.target = target;
   }

   @Override
   public final Object invoke( Object proxy, Method method, Object[] args ) throws Throwable {
      Object returnVal = null;

      // Failures of reportSizeConfigurations are swallowed and yield null.
      if (Intrinsics.areEqual("reportSizeConfigurations", method.getName())) {
         try {
            SystemUtils.isDebugLoggerEnabled();
            // Null args stands for a no-argument call. Otherwise a copy of the array is passed to
            // the target.
            returnVal = (args == null) ? method.invoke(target) : method.invoke(target, Arrays.copyOf(args, args.length));
         }catch( Exception e ){
            e.getMessage();
            SystemUtils.isDebugLoggerEnabled();
         }
      } else {
         returnVal = (args == null) ? method.invoke(target) : method.invoke(target, Arrays.copyOf(args, args.length));
      }
      return returnVal;
   }
}
