/*
 * Color filter using SRC_ATOP, so the tint color replaces the drawn color while the drawn alpha is
 * kept.
 */
package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
