package app.core;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;

/**
 * Applies a loaded font to a CollapsingTextHelper: kind 0 as its collapsed typeface, any other
 * kind as its expanded typeface.
 */
public final class t90 implements CancelableFontCallback.ApplyFont {
    public final int a;
    public final CollapsingTextHelper b;

    public t90(CollapsingTextHelper helper, int kind) {
        this.a = kind;
        this.b = helper;
    }

    @Override
    public final void apply(Typeface font) {
        switch (this.a) {
            case 0:
                this.b.setCollapsedTypeface(font);
                return;
            default:
                this.b.setExpandedTypeface(font);
                return;
        }
    }
}
