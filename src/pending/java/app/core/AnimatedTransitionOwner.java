package app.core;

import android.graphics.drawable.Drawable;

/**
 * A drawable that shows and hides itself with an animation; alpha is the alpha that it draws with.
 */
public abstract class AnimatedTransitionOwner extends Drawable {
    public int alpha;

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }
}
