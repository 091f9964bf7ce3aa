/*
 * Configures and starts a color animation on a ViewPropertyAnimator: 400 ms, linear timing, and a
 * ColorUpdateListener built from the start color, end color and callback as the per-frame update
 * listener. The ArgbEvaluator is one shared instance.
 */
package app.core;

import android.animation.ArgbEvaluator;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationUtils2 {
   public static final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

   public static void animateColor(ViewPropertyAnimator viewPropertyAnimator, int fromColor, int toColor, OneArgFunction onUpdate) {
      viewPropertyAnimator.setDuration(400L);
      viewPropertyAnimator.setInterpolator(new LinearInterpolator());
      viewPropertyAnimator.setUpdateListener(new ColorUpdateListener(fromColor, toColor, onUpdate));
      viewPropertyAnimator.start();
   }
}
