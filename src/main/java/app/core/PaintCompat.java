/*
 * Paint helpers that use platform calls on newer APIs and approximate them on older ones. On API
 * 23 and later, hasGlyph asks Paint directly. Below that, it compares the string's measured widths
 * and then its text bounds with those of a private-use character. applyBlendMode sets a BlendMode
 * on API 29 and later, and otherwise maps it to a PorterDuff xfermode. Its boolean result reports
 * whether the requested mode could be applied.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.BlendModeUtilsAccess;
import androidx.core.util.Pair;

public abstract class PaintCompat {

    public static boolean hasGlyph(@NonNull Paint paint, @NonNull String string) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23Impl.hasGlyph(paint, string);
        }
        int length = string.length();
        // A single whitespace character is treated as present without measuring it.
        if (length == 1 && Character.isWhitespace(string.charAt(0))) {
            return true;
        }
        // a private-use character is measured to get the width of the missing glyph
        float missingGlyphWidth = paint.measureText("\udb3f\udffd");
        float emWidth = paint.measureText("m");
        float width = paint.measureText(string);
        float glyphsWidth = 0.0f;
        // A string that measures zero width is treated as having no glyph.
        if (width == 0.0f) {
            return false;
        }
        if (string.codePointCount(0, string.length()) > 1) {
            // A cluster wider than two 'm' widths is treated as separate glyphs, not one combined
            // glyph.
            if (width > emWidth * 2.0f) {
                return false;
            }
            int next;
            for (int index = 0; index < length; index = next) {
                next = Character.charCount(string.codePointAt(index)) + index;
                glyphsWidth += paint.measureText(string, index, next);
            }
            // If the whole string is at least as wide as its code points measured one by one, no
            // combined glyph formed. For example, two 10-wide code points measuring 20 together
            // return false, while 12 together goes on to the next check.
            if (width >= glyphsWidth) {
                return false;
            }
        }
        // A width different from the missing-glyph width means the font rendered something real.
        if (width != missingGlyphWidth) {
            return true;
        }
        // Reuses a per-thread pair of Rects, cleared before each use, instead of allocating two on
        // every call.
        ThreadLocal<Pair> threadLocal = RECT_CACHE;
        Pair rectPair = threadLocal.get();
        if (rectPair == null) {
            rectPair = new Pair(new Rect(), new Rect());
            threadLocal.set(rectPair);
        } else {
            ((Rect)rectPair.first).setEmpty();
            ((Rect)rectPair.second).setEmpty();
        }
        paint.getTextBounds("\udb3f\udffd", 0, 2, (Rect)rectPair.first);
        paint.getTextBounds(string, 0, length, (Rect)rectPair.second);
        // When the widths match, only the text bounds tell a real glyph apart from the
        // missing-glyph box.
        return !((Rect)rectPair.first).equals(rectPair.second);
    }

    public static boolean applyBlendMode(@NonNull Paint paint, @Nullable BlendModeCompat blendModeColor) {
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and later, a null mode clears the blend mode, and the result is always
            // true.
            Api29Impl.setBlendMode(paint, blendModeColor != null ? BlendModeUtilsAccess.toBlendMode(blendModeColor) : null);
            return true;
        }
        if (blendModeColor != null) {
            PorterDuff.Mode mode = BlendModeUtilsAccess.toPorterDuffMode(blendModeColor);
            paint.setXfermode(mode != null ? new PorterDuffXfermode(mode) : null);
            // Returns false when the mode has no PorterDuff equivalent. In that case the xfermode
            // is cleared.
            return mode != null;
        }
        // A null mode clears the xfermode, which counts as applied.
        paint.setXfermode(null);
        return true;
    }

    /**
     * Thread-local, so calls on different threads never share the cached Rects.
     */
    private static final ThreadLocal<Pair> RECT_CACHE = new ThreadLocal<>();

    @RequiresApi(value=23)
    public static abstract class Api23Impl {
        @DoNotInline
        public static boolean hasGlyph(Paint paint, String string) {
            return paint.hasGlyph(string);
        }
    }

    @RequiresApi(value=29)
    public static abstract class Api29Impl {
        @DoNotInline
        public static void setBlendMode(Paint paint, Object object) {
            paint.setBlendMode((BlendMode)object);
        }
    }
}
