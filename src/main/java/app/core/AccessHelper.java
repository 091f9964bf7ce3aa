/*
 * Passes the input to the codec's offerInput and returns its boolean result.
 */
package app.core;

import androidx.annotation.DoNotInline;

public abstract class AccessHelper {
   @DoNotInline
   public static boolean checkAccess(MediaCodecWrapper2 codec, ModelHolder input) {

      return codec.offerInput(input);
   }
}
