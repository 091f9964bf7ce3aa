package app.core;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/**
 * A {@link Paint} with a fixed {@link PorterDuff.Mode} transfer mode and clamped alpha.
 */
public final class AlphaXferPaint extends Paint {
    /**
     * Anti-aliasing is always on, and the transfer mode is fixed at construction.
     */
    public AlphaXferPaint(PorterDuff.Mode porterDuffMode) {
        super(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(porterDuffMode));
    }

    @Override
    public final void setAlpha(int a) {
        // Below API 30 the alpha is written into the color directly. For example, a=300 clamps to
        // 255, which puts 0xFF in the top byte.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            PointF point = PaintMath.POINT;
            // Writes the clamped alpha into the top byte of the current color.
            setColor(Math.max(0, Math.min(255, a)) << 24 | color & 0xffffff);
        } else {
            PointF point = PaintMath.POINT;
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        // Do nothing.
    }

    public AlphaXferPaint() {
    }

    public AlphaXferPaint(int flags) {
        super(flags);
    }
}
