package app.core;

import android.text.Spannable;

/**
 * Tells whether a Spannable is precomputed text, which must be copied before its spans change.
 * Before API 28 there is no such type, so this base answers false; PrecomputedTextChecker checks
 * from API 28.
 */
public class SpannableFilter {
    public boolean isPrecomputedText(Spannable spannable) {
        return false;
    }
}
