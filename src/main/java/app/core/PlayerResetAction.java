/*
 * When invoked with two numbers, resets the player controller through PlayerHub; the numbers are
 * only unboxed and are otherwise ignored.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayerResetAction extends Lambda implements Callback2 {
   /**
    * Shared instance with arity 2; a non-Number argument throws ClassCastException.
    */
   public static final PlayerResetAction INSTANCE = new PlayerResetAction(2);

   @Override
   public final Object invoke(Object first, Object second) {
      ((Number)first).intValue();
      ((Number)second).intValue();
      PlayerHub.INSTANCE.getController().reset(0);
      return Unit.INSTANCE;
   }

   public PlayerResetAction(int arity) {
      super(arity);
   }
}
