/*
 * Shared one-argument function that casts its argument to VideoPlayInfo and returns Unit, so any
 * other argument type throws ClassCastException while null passes.
 */
package app.core;

import com.alvatix.exoplayer.impl.VideoPlayInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlayInfoIgnorer extends Lambda<Object> implements UnaryFunction, OneArgFunction {
   public static final PlayInfoIgnorer INSTANCE = new PlayInfoIgnorer(1);

   public PlayInfoIgnorer(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      VideoPlayInfo info = (VideoPlayInfo)value;
      return Unit.INSTANCE;
   }
}
