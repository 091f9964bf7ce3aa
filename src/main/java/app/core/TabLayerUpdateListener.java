/*
 * Animator listener that applies each integer animated value as an inset on a LayerDrawable layer.
 * The inset goes on the left when isTinting is true and on the right otherwise.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.drawable.LayerDrawable;

public final class TabLayerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayerController owner;
    public final LayerDrawable tabLayerDrawable;

    public final boolean isTinting;

    public TabLayerUpdateListener(TabLayerController owner, LayerDrawable tabLayerDrawable, boolean isTinting) {
        this.owner = owner;
        this.tabLayerDrawable = tabLayerDrawable;
        this.isTinting = isTinting;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // A null owner throws here, even though the owner is not used anywhere else in this
        // method.
        if (this.owner == null) {
            NullSafety.throwParameterIsNull("this$0");
            throw null;
        }
        LayerDrawable drawable = this.tabLayerDrawable;
        if (drawable == null) {
            NullSafety.throwParameterIsNull("$tabLayerDrawable");
            throw null;
        }
        if (it == null) {
            NullSafety.throwParameterIsNull("it");
            throw null;
        }
        Object animatedValue = it.getAnimatedValue();
        // Values that are not Integer, such as those from a float animator, are skipped.
        Integer value = animatedValue instanceof Integer ? (Integer) animatedValue : null;
        if (value != null) {
            int inset = value.intValue();

            // Any exception from the inset helper is swallowed, so a failing frame does not stop
            // the animation.
            try {
                if (this.isTinting) {
                    CompatHelper2.setLayerInsetLeft(drawable, inset);
                } else {
                    CompatHelper2.setLayerInsetRight(drawable, inset);
                }
            } catch (Exception exception) {
                // failures while updating the layer inset are ignored
            }
        }
    }
}
