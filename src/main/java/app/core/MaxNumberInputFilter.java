/*
 * Input filter that refuses any edit whose resulting text is not an integer no greater than
 * maxValue.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxNumberInputFilter implements InputFilter {
    public final int maxValue;

    public MaxNumberInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Builds the text as it would read after the edit and parses it. Returning "" drops the typed
     * text, and null keeps it. With maxValue 100, typing 5 after "12" gives "125", which is
     * dropped. A lone minus sign, or a value past int range, fails to parse and is dropped too.
     */
    public final CharSequence filter(CharSequence source,
                                     int start,
                                     int end,
                                     Spanned dest,
                                     int dstart,
                                     int dend) {

        try {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            String target = builder.toString();

            if (Integer.parseInt(target) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
