/*
 * Exposes a DeterminateDrawable's indicator fraction as a float property for dynamicanimation,
 * scaled by 10000, so an animated value of 2500 sets a fraction of 0.25.
 */
package app.core;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.progressindicator.DeterminateDrawableAccess;

public final class FloatScaleProperty extends FloatPropertyCompat {
    public FloatScaleProperty(String str) {
        super(str);
    }

    // The drawable keeps a fraction; the property exposes it scaled by 10000.
    @Override
    public final float getValue(Object obj) {
        return DeterminateDrawableAccess.getIndicatorFraction((DeterminateDrawable) obj) * 10000.0f;
    }

    @Override
    public final void setValue(Object obj, float f) {
        DeterminateDrawable drawable = (DeterminateDrawable) obj;
        DeterminateDrawableAccess.setIndicatorFraction(drawable, f / 10000.0f);
        // Invalidating makes the drawable redraw with the new fraction.
        drawable.invalidateSelf();
    }
}
