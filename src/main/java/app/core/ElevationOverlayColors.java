/*
 * Reads Material elevation-overlay theme values and the display density once from a Context. It
 * then tints backgrounds that match the surface color more strongly as elevation grows.
 */
package app.core;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import app.core.e16;

public final class ElevationOverlayColors {

    /**
     * Math.round(5.1) gives alpha 5 out of 255, about 2% opacity, for the accent layer.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005d);
    public final int elevationOverlayAccentColor;

    public final int elevationOverlayColor;
    public final boolean elevationOverlayEnabled;


    public final float displayDensity;

    public final int surfaceColor;

    public ElevationOverlayColors(Context context) {
        boolean booleanValue = CommonUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int colorAttr = e16.getColor(context, R.attr.elevationOverlayColor, 0);
        int colorAttr2 = e16.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int colorAttr3 = e16.getColor(context, R.attr.colorSurface, 0);
        float requireNonNull = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = booleanValue;
        this.elevationOverlayColor = colorAttr;
        this.elevationOverlayAccentColor = colorAttr2;
        this.surfaceColor = colorAttr3;
        this.displayDensity = requireNonNull;
    }

    public final int compositeOverlay(float elevation, int backgroundColor) {
        float min;
        // Only surface-colored backgrounds are tinted, compared with alpha forced opaque. Any
        // other color is returned unchanged.
        if (this.elevationOverlayEnabled && ColorUtils.setAlphaComponent(backgroundColor, 255) == this.surfaceColor) {
            float f = this.displayDensity;
            if (f <= 0.0f || elevation <= 0.0f) {
                min = 0.0f;
            } else {
                // The overlay fraction is min((4.5·ln(1 + elevation/density) + 2)/100, 1). For
                // example, elevation 8 at density 2 gives ln 5 ≈ 1.609 and a fraction of about
                // 0.092.
                min = Math.min((((((float)Math.log1p(elevation / f)) * 4.5f) + 2.0f) / 100.0f), 1.0f);
            }
            int alpha = Color.alpha(backgroundColor);
            int blendARGB = e16.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), min, this.elevationOverlayColor);
            if (min > 0.0f) {
                int i = this.elevationOverlayAccentColor;
                if (i != 0) {
                    blendARGB = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(i, OVERLAY_ACCENT_COLOR_ALPHA), blendARGB);
                }
            }
            // The background's original alpha is put back onto the blended color.
            return ColorUtils.setAlphaComponent(blendARGB, alpha);
        }
        return backgroundColor;
    }
}
