/*
 * Resolves a progress indicator's look from theme and XML attributes into public fields that
 * subclasses read. The constructor sets a default track thickness, runs theme checks, then reads
 * BaseProgressIndicator attributes in a fixed order. That order matters because later values
 * depend on earlier ones: the corner radius depends on the thickness, and the default track color
 * on the first indicator color. Subclasses supply invalidateDrawing.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

public abstract class ProgressIndicatorSpec {
    public int[] indicatorColors = new int[0];
    public int trackColor;
    public int trackCornerRadius;
    public int trackThickness;
    public int hideAnimationBehavior = 0;
    public int showAnimationBehavior = 0;

    public ProgressIndicatorSpec(Context context, AttributeSet attributeSet, int i, int i2) {
        // Seeded before any attribute is read so that it serves as the fallback for
        // trackThickness.
        this.trackThickness = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        int[] styleable = R.styleable.BaseProgressIndicator;
        ThemeChecks.checkCompatibleTheme(context, attributeSet, i, i2);
        ThemeChecks.checkTextAppearance(context, attributeSet, styleable, i, i2, new int[0]);
        TypedArray a = context.obtainStyledAttributes(attributeSet, styleable, i, i2);
        this.trackThickness = AppVersions.getDimensionPixelSize(context, a, R.styleable.BaseProgressIndicator_trackThickness, this.trackThickness);
        // The radius is capped at half the thickness: a 4 px thickness with a 10 px radius gives 2
        // px. Because of integer division, a 5 px thickness also caps at 2.
        this.trackCornerRadius = Math.min(AppVersions.getDimensionPixelSize(context, a, R.styleable.BaseProgressIndicator_trackCornerRadius, 0), this.trackThickness / 2);
        this.showAnimationBehavior = a.getInt(R.styleable.BaseProgressIndicator_showAnimationBehavior, 0);
        this.hideAnimationBehavior = a.getInt(R.styleable.BaseProgressIndicator_hideAnimationBehavior, 0);
        if (!a.hasValue(R.styleable.BaseProgressIndicator_indicatorColor)) {
            this.indicatorColors = new int[]{com.google.android.material.color.MaterialColors.getColor(context, R.attr.colorPrimary, -1)};
        } else if (a.peekValue(R.styleable.BaseProgressIndicator_indicatorColor).type != 1) {
            this.indicatorColors = new int[]{a.getColor(R.styleable.BaseProgressIndicator_indicatorColor, -1)};
        } else {
            this.indicatorColors = context.getResources().getIntArray(a.getResourceId(R.styleable.BaseProgressIndicator_indicatorColor, -1));
            // An empty array throws IllegalArgumentException, which also keeps the
            // indicatorColors[0] read below valid.
            if (this.indicatorColors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        }
        if (a.hasValue(R.styleable.BaseProgressIndicator_trackColor)) {
            this.trackColor = a.getColor(R.styleable.BaseProgressIndicator_trackColor, -1);
        } else {
            // Without a trackColor attribute, the track uses the first indicator color with the
            // theme's disabledAlpha applied. The default of 0.2 gives alpha (int)(0.2 × 255) = 51.
            int i3 = this.indicatorColors[0];
            // android.R.attr.disabledAlpha
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{16842803});
            float f2 = obtainStyledAttributes.getFloat(0, 0.2f);
            obtainStyledAttributes.recycle();
            this.trackColor = com.google.android.material.color.MaterialColors.compositeARGBWithAlpha(i3, (int) (f2 * 255.0f));
        }
        a.recycle();
    }

    /**
     * Any non-zero behavior value counts as enabled; 0, which is also the field default, disables
     * the animation.
     */
    public final boolean isHideAnimationEnabled() {
        return this.hideAnimationBehavior != 0;
    }

    public final boolean isShowAnimationEnabled() {
        return this.showAnimationBehavior != 0;
    }

    public abstract void invalidateDrawing();
}
