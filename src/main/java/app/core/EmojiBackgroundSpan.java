/*
 * Draws an emoji glyph from the emoji2 metadata typeface. Behind it, the span first paints the
 * text background colour and, when the indicator is enabled, the EmojiCompat span indicator. draw
 * picks the effective paint: the incoming paint when the text has no other character styles,
 * otherwise a reused copy with all the styles applied. The glyph is drawn with the metadata
 * typeface swapped into that paint and the previous typeface restored afterwards.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiRasterizerAccess;

public final class EmojiBackgroundSpan extends BaseEmojiSpan {
    /**
     * Static and created on the first indicator draw, so the indicator colour is read from
     * EmojiCompat once and shared by every instance.
     */
    public static TextPaint emojiPaint;
    /**
     * Scratch paint kept per span so styled text does not allocate a TextPaint on each draw; it is
     * overwritten from the incoming paint before use.
     */
    public TextPaint spanPaint;

    public EmojiBackgroundSpan(TypefaceEmojiRasterizer glyphInfo) {
        super(glyphInfo);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float fStart, int top, int baseline, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] styles = ((Spanned) charSequence).getSpans(start, end, CharacterStyle.class);
            boolean noSpans = styles.length == 0;
            // A span list holding only this span counts as unstyled, so the incoming paint is used
            // as is.
            boolean onlySelf = styles.length == 1 && styles[0] == this;
            if (noSpans || onlySelf) {
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                }
            } else {
                TextPaint paint2 = this.spanPaint;
                if (paint2 == null) {
                    paint2 = new TextPaint();
                    this.spanPaint = paint2;
                }
                // The base paint is copied first and each style then modifies the copy, so a
                // background-colour style can set bgColor for the fill below.
                paint2.set(paint);
                for (CharacterStyle characterStyle : styles) {
                    characterStyle.updateDrawState(paint2);
                }
                textPaint = paint2;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // A bgColor of 0 means no background. Otherwise colour and style are swapped in only for
        // the fill and then restored, so the glyph still draws in the text colour.
        if (textPaint != null && textPaint.bgColor != 0) {
            // The fill spans the emoji width from fStart; for example, width 40 at fStart 12 fills
            // x from 12 to 52.
            float backgroundRight = this.width + fStart;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(fStart, top, backgroundRight, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            float spanWidth = this.width;
            float rectTop = top;
            float rectRight = fStart + spanWidth;
            float rectBottom = bottom;
            if (emojiPaint == null) {
                TextPaint indicatorPaint = new TextPaint();
                emojiPaint = indicatorPaint;
                indicatorPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
                emojiPaint.setStyle(Paint.Style.FILL);
            }
            canvas.drawRect(fStart, rectTop, rectRight, rectBottom, emojiPaint);
        }
        float textBaseline = baseline;
        // Without a TextPaint, the glyph is drawn with the incoming paint.
        if (textPaint != null) {
            paint = textPaint;
        }
        TypefaceEmojiRasterizer glyphInfo = this.glyphInfo;
        MetadataRepo glyphSource = TypefaceEmojiRasterizerAccess.getMetadataRepo(glyphInfo);
        Typeface typeface = TypefaceEmojiRasterizerAccess.getTypeface(glyphSource);
        // The previous typeface is kept so the paint, which the layout may share, is left as it
        // was after the glyph is drawn.
        Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph takes two chars in the source char array
        canvas.drawText(glyphSource.getEmojiCharArray(), TypefaceEmojiRasterizerAccess.getIndex(glyphInfo) * 2, 2, fStart, textBaseline, paint);
        paint.setTypeface(previousTypeface);
    }
}
