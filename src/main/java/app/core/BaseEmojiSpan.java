package app.core;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/**
 * A span that stands in for one emoji glyph: it takes the height of the text's font, and a width
 * scaled from the glyph's own size by the same ratio.
 */
public abstract class BaseEmojiSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt tmpFontMetrics = new Paint.FontMetricsInt();
    public final TypefaceEmojiRasterizer glyphInfo;
    public short width = -1;
    public short height = -1;
    public float ratio = 1.0f;

    public BaseEmojiSpan(TypefaceEmojiRasterizer glyphInfo) {
        this.glyphInfo = glyphInfo;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(this.tmpFontMetrics);
        int fontHeight = Math.abs(this.tmpFontMetrics.descent - this.tmpFontMetrics.ascent);
        this.ratio = fontHeight * 1.0f / this.glyphInfo.getHeight();
        this.height = (short) (this.glyphInfo.getHeight() * this.ratio);
        this.width = (short) (this.glyphInfo.getWidth() * this.ratio);
        if (fm != null) {
            fm.ascent = this.tmpFontMetrics.ascent;
            fm.descent = this.tmpFontMetrics.descent;
            fm.top = this.tmpFontMetrics.top;
            fm.bottom = this.tmpFontMetrics.bottom;
        }
        return this.width;
    }
}
