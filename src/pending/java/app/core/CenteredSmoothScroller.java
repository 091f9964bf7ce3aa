package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class CenteredSmoothScroller extends androidx.recyclerview.widget.e {
    public final int snapPreference = -1;
    public float millisecondsPerInch = 30.0f;

    public CenteredSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int k(int i, int i2, int i3, int i4, int i5) {
        int base = SnapOffsets.BASE;
		// Snap preference is always -1.
		return SnapOffsets.calculateSnap(i, i2, i3, i4, this.snapPreference);
    }

    @Override
    public final float n(DisplayMetrics displayMetrics) {
        if (displayMetrics != null) {
            // Milliseconds per pixel; e.g. 30 / 440 dpi is about 0.068.
            return this.millisecondsPerInch / ((float) displayMetrics.densityDpi);
        }
        NullChecks.throwParameterIsNull("displayMetrics");
        throw null;
    }
}
