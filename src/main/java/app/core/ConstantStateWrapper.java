/*
 * ConstantState whose newDrawable returns the very Drawable it wraps rather than a fresh copy, so
 * all callers share one instance; it reports no changing configurations.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class ConstantStateWrapper extends Drawable.ConstantState {
    public final Drawable drawable;

    public ConstantStateWrapper(Drawable drawableState) {
        this.drawable = drawableState;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return this.drawable;
    }
}
