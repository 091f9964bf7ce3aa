/*
 * Carries a callback type code and an optional error, and dispatches to the matching
 * PlaybackEventListener method on each listener it is given.
 */
package app.core;

/**
 * Invokes one of the listener callbacks, selected by type, on the listener passed in.
 */
public final class CallbackNotifier implements ListenerEvent {

   /**
    * 0 calls onStarted, 1 calls onError, 2 calls onCompleted, and any other value calls onStopped.
    */
   public final int callbackType;
   /**
    * Passed on only for type 1.
    */
   public final Exception error;

   public CallbackNotifier(EventSource target, Exception error, int type) {
      this.callbackType = type;
      this.error = error;
   }

   @Override
   public final void invoke(Object callback) {
      switch (this.callbackType) {
         case 0:
            ((PlaybackEventListener) callback).onStarted();
            break;
         case 1:
            ((PlaybackEventListener) callback).onError(this.error);
            break;
         case 2:
            ((PlaybackEventListener) callback).onCompleted();
            break;
         default:
            ((PlaybackEventListener) callback).onStopped();
            break;
      }
   }
}
