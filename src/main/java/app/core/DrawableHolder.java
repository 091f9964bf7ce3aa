package app.core;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A decoded drawable as a resource: each get hands out a new drawable from its constant state when
 * it has one, so that each user draws its own copy. Subclasses give its class, its size and its
 * release.
 */
public abstract class DrawableHolder implements ProviderHandle {
    public final Drawable drawable;

    public DrawableHolder(Drawable drawable) {
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.drawable = drawable;
    }

    public abstract Class getDrawableClass();

    public abstract int getFrameCount();

    public abstract void stopAnimation();

    /** Builds the drawing caches of the drawable's bitmap before it is first drawn. */
    public void prepareDraw() {
        if (this.drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        Drawable.ConstantState state = this.drawable.getConstantState();
        return state == null ? this.drawable : state.newDrawable();
    }

    @Override
    public final Class getType() {
        return getDrawableClass();
    }

    @Override
    public final int getSlot() {
        return getFrameCount();
    }

    @Override
    public final void release() {
        stopAnimation();
    }
}
