/*
 * Gives each line it handles one fixed height, the first measured font height plus extraPadding,
 * by scaling the descent and moving the ascent.
 */
package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class ExtraLineHeightSpan implements LineHeightSpan {
    public final int extraPadding;
    public int lineHeight;

    public ExtraLineHeightSpan(int extraPadding) {
        this.extraPadding = extraPadding;
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fontMetrics) {
        int i;
        if (fontMetrics != null) {
            i = fontMetrics.descent - fontMetrics.ascent;
        } else {
            i = 0;
        }
        if (i <= 0) {
            return;
        }
        // The height is fixed on the first call with a positive font height and reused for every
        // later line.
        if (this.lineHeight == 0) {
            this.lineHeight = this.extraPadding + i;
        }
        // Example: ascent -40, descent 10 and padding 10 give height 60 and ratio 1.2, so descent
        // becomes 12 and ascent -48.
        float f = (this.lineHeight * 1.0f) / i;
        if (fontMetrics != null) {
            int roundToInt = AppUtils3.roundToInt(f * fontMetrics.descent);
            fontMetrics.descent = roundToInt;
            fontMetrics.ascent = roundToInt - this.lineHeight;
        }
    }
}
