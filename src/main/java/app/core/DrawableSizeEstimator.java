package app.core;

import android.graphics.drawable.Drawable;

/**
 * A drawable that is held, not owned: each get hands out a new drawable from its constant state
 * when it has one, and its size is width by height at four bytes a pixel, at least 1.
 */
public final class DrawableSizeEstimator implements DrawableFuture {
    public final Drawable drawable;

    public DrawableSizeEstimator(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int getSlot() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final Class getType() {
        return drawable.getClass();
    }

    @Override
    public final Object get() {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable();
    }
}
