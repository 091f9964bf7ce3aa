/*
 * A RecyclerView smooth scroller that changes two things. Its fit distance always uses its own
 * snap preference of -1, whatever the caller passes. Its scroll speed is a fixed 30 ms per inch of
 * screen.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenteredSmoothScroller extends LinearSmoothScroller {
    public final int snapPreference = -1;
    public float millisecondsPerInch = 30.0f;

    public CenteredSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
        int base = SnapOffsets.BASE;
		// Ignores the caller's fifth argument and sends the final field's -1 to
		// SnapOffsets.calculateSnap instead.
		return SnapOffsets.calculateSnap(i, i2, i3, i4, this.snapPreference);
    }

    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (displayMetrics != null) {
            // Milliseconds per pixel is 30 divided by densityDpi. At 420 dpi that is about 0.071
            // ms, so 420 pixels take 30 ms. Null metrics go to NullChecks, and the throw after
            // that call keeps the method from returning.
            return this.millisecondsPerInch / ((float) displayMetrics.densityDpi);
        }
        NullChecks.throwParameterIsNull("displayMetrics");
        throw null;
    }
}
