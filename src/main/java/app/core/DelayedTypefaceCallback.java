/*
 * Receives the result of an asynchronous font load for a CollapsingTextHelper and applies it to
 * the collapsed or expanded text, chosen by the owner's kind. A loaded typeface is applied on
 * success; on failure the typeface given at construction is applied instead, so the text still
 * gets a font. While cancelled is true, both callbacks return without touching the helper.
 */
package app.core;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.internal.CollapsingTextHelperAccess;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Passes a font result to the owning CollapsingTextFontApplier unless it has been cancelled.
 */
public final class DelayedTypefaceCallback extends TextAppearanceFontCallback {

    public final CancelableFontCallback.ApplyFont owner;
    /**
     * Checked at the start of each callback; it is a public field that this class never sets
     * itself.
     */
    public boolean cancelled = false;

    /**
     * Fallback used only by onFontRetrievalFailed; onFontRetrieved applies the loaded typeface
     * instead.
     */
    public final Typeface typeface;

    public DelayedTypefaceCallback(CollapsingTextFontApplier boundValue, Typeface typeface) {
        this.typeface = typeface;
        this.owner = boundValue;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        if (this.cancelled) {
            return;
        }
        // The cast holds because the constructor accepts only a CollapsingTextFontApplier as
        // owner.
        CollapsingTextFontApplier applyFont = (CollapsingTextFontApplier) this.owner;
        int index = applyFont.kind;
        Typeface typeface = this.typeface;
        CollapsingTextHelper helper = applyFont.helper;
        // Index 0 sets the collapsed typeface and any other index the expanded one; recalculate(false)
        // runs only if that call returns true.
        switch (index) {
            case 0:
                if (CollapsingTextHelperAccess.setCollapsedTypefaceInternal(helper, typeface)) {
                    helper.recalculate(false);
                    break;
                }
                break;
            default:
                if (CollapsingTextHelperAccess.setExpandedTypefaceInternal(helper, typeface)) {
                    helper.recalculate(false);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        // Same collapsed-or-expanded choice as the failure path, but with the loaded typeface; the
        // boolean argument is ignored.
        CollapsingTextFontApplier applyFont = (CollapsingTextFontApplier) this.owner;
        int index = applyFont.kind;
        CollapsingTextHelper helper = applyFont.helper;
        switch (index) {
            case 0:
                if (CollapsingTextHelperAccess.setCollapsedTypefaceInternal(helper, typeface)) {
                    helper.recalculate(false);
                    return;
                }
                return;
            default:
                if (CollapsingTextHelperAccess.setExpandedTypefaceInternal(helper, typeface)) {
                    helper.recalculate(false);
                    return;
                }
                return;
        }
    }
}
