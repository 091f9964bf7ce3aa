/*
 * Caches one width and one height for the paint. measure recomputes them only while dirty, and
 * clears dirty afterwards. dirty is set at creation, by markDirty, by a new appearance and by a
 * font that arrives asynchronously. Measuring different text needs markDirty first, or the old
 * sizes come back. Appearance and font changes notify the listener, which is held only weakly.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

/**
 * Holds a text paint in a text appearance and measures text with it. The width and height are
 * measured again after markDirty or when the font arrives.
 */
public final class TextMeasurer {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final WeakReference<TextChangeListener> listenerRef;
    public TextAppearance appearance;
    public float textWidth;
    public float textHeight;
    public boolean dirty = true;
    public final TextAppearanceFontCallback fontCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            // A font resolved synchronously is already in the paint when applyDrawState returns,
            // and applyAppearance marks dirty right after, so only later deliveries need handling
            // here.
            if (fontResolvedSynchronously) {
                return;
            }
            fontChanged();
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            // On failure the paint keeps its fallback font, but the sizes are still redone and the
            // listener is told.
            fontChanged();
        }
    };

    public TextMeasurer(TextChangeListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public final TextPaint getPaint() {
        return this.paint;
    }

    public final TextAppearance getAppearance() {
        return this.appearance;
    }

    public final void markDirty() {
        this.dirty = true;
    }

    public final void applyAppearance(TextAppearance appearance, Context context) {
        // The same instance, including null twice, changes nothing and does not notify.
        if (this.appearance == appearance) {
            return;
        }
        this.appearance = appearance;
        // A null appearance leaves the paint and dirty unchanged, but the listener is still told.
        if (appearance != null) {
            appearance.applyDrawState(context, this.paint, this.fontCallback);
            this.dirty = true;
        }
        TextChangeListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onDrawableChanged();
        }
    }

    public final float measureWidth(String text) {
        measure(text);
        return this.textWidth;
    }

    public final float measureHeight(String text) {
        measure(text);
        return this.textHeight;
    }

    public final void measure(String text) {
        if (!this.dirty) {
            return;
        }
        this.textWidth = text == null ? 0.0f : this.paint.measureText(text, 0, text.length());
        // The height is the size of the font's ascent, which is negative above the baseline, so it
        // does not depend on the text; null text gives 0 for both sizes.
        this.textHeight = text == null ? 0.0f : Math.abs(this.paint.getFontMetrics().ascent);
        this.dirty = false;
    }

    public final void fontChanged() {
        this.dirty = true;
        TextChangeListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onDrawableChanged();
        }
    }
}
