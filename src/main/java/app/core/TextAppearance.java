/*
 * Holds a Material text appearance, read once from a style resource, and applies it to a
 * TextPaint. The constructor copies size, colors, style, font, shadow and letter spacing into
 * fields. The methods share the mutable typeface and typefaceLoaded state. resolveTypeface
 * supplies a fallback typeface, loadTypeface loads the font resource synchronously once, and
 * loadTypefaceAsync and applyFontState apply a usable typeface at once while a requested font is
 * loaded through callbacks. applyDrawState is the full entry point: font first, then color and
 * shadow.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

import com.google.android.material.R;

public final class TextAppearance {
    /**
     * Current typeface: null until one of the loading methods sets it, then replaced when a font
     * resource loads.
     */
    public Typeface typeface;
    /**
     * Set once loading is final, whether it succeeded, failed, or there was no font resource;
     * loadTypeface returns the cached typeface when it is set.
     */
    public boolean typefaceLoaded = false;
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontResId;
    public final String fontFamily;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Reads the given style against two attribute sets, and each TypedArray is recycled after use.
     */
    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize =
                obtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor =
                AppVersions.getColorStateList(
                        context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColor);
        AppVersions.getColorStateList(
                context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
        AppVersions.getColorStateList(
                context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle =
                obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // Defaults to 1, so a style without a typeface attribute resolves to sans serif.
        this.typefaceIndex =
                obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        int themeAttributeId = R.styleable.TextAppearance_fontFamily;
        int i2 = R.styleable.TextAppearance_android_fontFamily;
        // The app-namespace fontFamily is preferred; android:fontFamily is used only when that
        // attribute is absent, and the same index gives both the resource id and the family name.
        if (!obtainStyledAttributes.hasValue(themeAttributeId)) {
            themeAttributeId = i2;
        }
        this.fontResId =
                obtainStyledAttributes.getResourceId(themeAttributeId, 0);
        this.fontFamily = obtainStyledAttributes.getString(themeAttributeId);
        obtainStyledAttributes.getBoolean(
                R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor =
                AppVersions.getColorStateList(
                        context, obtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius =
                obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 =
                context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        // Recorded separately because a letter spacing of 0 is applied only when the attribute was
        // actually present.
        this.hasLetterSpacing =
                obtainStyledAttributes2.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing =
                obtainStyledAttributes2.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only when nothing is loaded yet: first from the family name with textStyle,
     * then from typefaceIndex, where 1 gives sans serif, 2 serif, 3 monospace and anything else
     * the default, always restyled with textStyle.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int i = this.textStyle;
        if (typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, i);
            }
        }
        if (this.typeface == null) {
            int i2 = this.typefaceIndex;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, i);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.typefaceLoaded) {
            return this.typeface;
        }
        // Restricted contexts skip the resource load and go straight to the fallback.
        boolean restricted = context.isRestricted();
        int i = this.fontResId;
        if (!restricted) {
            try {
                // Any failure while loading the font is swallowed and leaves the fallback path
                // below to fill the typeface.
                Typeface font = ResourcesCompat.getFont(context, i);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (Exception e) {
            }
        }
        // Runs after the load attempt, so it fills in a typeface only when the load failed or was
        // skipped.
        resolveTypeface();
        this.typefaceLoaded = true;
        return this.typeface;
    }

    /**
     * Reports the result through fontCallback, at once when a font is cached, absent or already
     * loaded, and otherwise when the async load finishes.
     */
    public final void loadTypefaceAsync(Context context, TextAppearanceFontCallback fontCallback) {
        Typeface typeface;
        int i = this.fontResId;
        // Only an already-cached font is loaded synchronously here; otherwise the fallback is set,
        // so typeface is never null while the async request is pending.
        if (i != 0) {
            typeface = ResourcesCompat.getCachedFont(context, i);
        } else {
            typeface = null;
        }
        if (typeface != null) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        // With no font resource there is nothing to fetch, so the fallback typeface counts as
        // final.
        if (i == 0) {
            this.typefaceLoaded = true;
        }
        if (this.typefaceLoaded) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            // The FontLoadCallback receives this appearance and the caller's callback; a missing
            // resource reports failure code 1 and any other exception reports -3, and both mark
            // loading as done.
            ResourcesCompat.getFont(context, i, new FontLoadCallback(this, fontCallback), null);
        } catch (Resources.NotFoundException e) {
            this.typefaceLoaded = true;
            fontCallback.onFontRetrievalFailed(1);
        } catch (Exception e2) {
            this.typefaceLoaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Applies the font first, then resolves text and shadow colors against the paint's
     * drawableState, each falling back to its list's default color.
     */
    public final void applyDrawState(
            Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        applyFontState(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // Fixed text color used when no textColor was read; the shadow color falls back to 0
        // below.
        int i = -16777216;
        if (colorStateList != null) {
            int[] drawableState = textPaint.drawableState;
            i = colorStateList.getColorForState(drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(i);
        ColorStateList colorStateList2 = this.shadowColor;
        int i2 = 0;
        if (colorStateList2 != null) {
            int[] drawableState2 = textPaint.drawableState;
            i2 = colorStateList2.getColorForState(drawableState2, colorStateList2.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, i2);
    }

    public final void applyFontState(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        Typeface typeface;
        int i = this.fontResId;
        // A cached font lets the final typeface be applied at once; otherwise the paint gets the
        // fallback now and an async load starts, with a callback that holds this appearance, the
        // context, the paint and the caller's callback.
        if (i != 0) {
            typeface = ResourcesCompat.getCachedFont(context, i);
        } else {
            typeface = null;
        }
        if (typeface != null) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
        } else {
            resolveTypeface();
            applyTypefaceToPaint(context, textPaint, this.typeface);
            loadTypefaceAsync(context, new PaintFontCallback(this, context, textPaint, fontCallback));
        }
    }

    public final void applyTypefaceToPaint(
            Context context, TextPaint textPaint, Typeface typeface) {
        // The typeface may be replaced by a copy with its weight adjusted for the resource
        // configuration; the original is kept when no copy is returned.
        Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Fakes only the style bits the typeface lacks: with textStyle 3 (bold and italic) and a
        // bold typeface (style 1), the result is 2, so there is no fake bold and the skew is
        // -0.25.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
