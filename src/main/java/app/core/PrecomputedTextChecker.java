/*
 * Reports whether a Spannable is an Android PrecomputedText, by a plain type check.
 */
package app.core;

import android.text.PrecomputedText;
import android.text.Spannable;

public final class PrecomputedTextChecker extends SpannableFilter {
    @Override
    public final boolean isPrecomputedText(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }
}
