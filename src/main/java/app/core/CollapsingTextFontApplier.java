package app.core;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;

/**
 * Applies a loaded font to a CollapsingTextHelper: kind 0 as its collapsed typeface, any other
 * kind as its expanded typeface.
 */
public final class CollapsingTextFontApplier implements CancelableFontCallback.ApplyFont {
    public final int kind;
    public final CollapsingTextHelper helper;

    public CollapsingTextFontApplier(CollapsingTextHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void apply(Typeface font) {
        switch (this.kind) {
            case 0:
                this.helper.setCollapsedTypeface(font);
                return;
            default:
                this.helper.setExpandedTypeface(font);
                return;
        }
    }
}
