/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key. The kind chosen at
 * construction decides what happens to an uncaught throwable: kind 1 reports it through
 * SystemUtils, kind 2 prints its stack trace, and any other kind drops it.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int kind;

   public LoggingExceptionHandler(int kind) {
      super(CoroutineExceptionHandler.Key);
      this.kind = kind;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable throwable) {
      switch (this.kind) {
         case 1:
            SystemUtils.reportCaughtException(throwable);
            return;
         case 2:
            throwable.printStackTrace();
            return;
         default:
         return;
      }
   }
}
