package app.core;

import java.util.concurrent.Executor;

/**
 * A call whose callbacks are delivered on callbackExecutor; the work and its cancellation belong
 * to the wrapped call, cancelState.
 */
public final class NetworkCall implements HttpCall {
   public final Executor callbackExecutor;
   public final HttpCall cancelState;

   public NetworkCall(Executor callbackExecutor, HttpCall delegate) {
      this.callbackExecutor = callbackExecutor;
      this.cancelState = delegate;
   }

   @Override
   public boolean isCanceled() {
      return this.cancelState.isCanceled();
   }
}
