/*
 * Runnable base that runs execute and hands any Exception to the callback, or drops it when built
 * without one; Errors and other throwables still propagate.
 */
package app.core;

public abstract class SafeTask implements Runnable {
   public final CallbackResultHandler callback;

   public SafeTask() {
      this.callback = null;
   }

   public SafeTask(CallbackResultHandler callback) {
      this.callback = callback;
   }

   public abstract void execute();

   @Override
   public final void run() {
      try {
         this.execute();
      } catch (Exception e) {
         if (this.callback != null) {
            this.callback.onError(e);
         }
      }

   }
}
