/*
 * Executor that runs each submitted command by posting it to the wrapped Android Handler, so
 * commands run on that Handler's looper thread in posting order.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
   public final int priority;
   public final Handler handler;

   public HandlerExecutor2(int priority, Handler handler) {
      this.priority = priority;
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable command) {
      int priority = this.priority;
      this.handler.post(command);
   }
}
