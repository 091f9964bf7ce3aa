/*
 * Returns the Unicode code points of a Spannable as an IntStream through CharSequence.codePoints,
 * which is available on Android from API level 24.
 */
package app.core;

import android.text.Spannable;

import java.util.stream.IntStream;

public abstract class SpannableStreams {
    public static IntStream codePoints(Spannable spannable) {
        return spannable.codePoints();
    }
}
