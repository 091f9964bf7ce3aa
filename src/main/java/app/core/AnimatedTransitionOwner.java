package app.core;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.material.progressindicator.AnimatorDurationScaleProvider;

import java.util.ArrayList;

/**
 * A drawable that shows and hides itself with an animation; alpha is the alpha that it draws with.
 */
public abstract class AnimatedTransitionOwner extends Drawable {
    public int alpha;
    /** The paint that the drawable draws with. */
    public final Paint paint = new Paint();
    /** Reads the system's animator duration scale. */
    public AnimatorDurationScaleProvider animatorScaleHolder = new AnimatorDurationScaleProvider();
    /** The callbacks told when a show or hide animation starts and ends; null until one is added. */
    public ArrayList listeners;
    /** While set, the callbacks are not told. */
    public boolean listenersSuppressed;

    /**
     * Ends a hide animation: the drawable becomes invisible without starting another animation.
     */
    public static void finishAnimation(AnimatedTransitionOwner owner) {
        owner.hideWithoutAnimation();
    }

    private void hideWithoutAnimation() {
        super.setVisible(false, false);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
