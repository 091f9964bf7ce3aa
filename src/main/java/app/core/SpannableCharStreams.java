/*
 * Gives a Spannable's chars as a j$ IntStream by converting the platform stream through its
 * wrapper.
 */
package app.core;

import android.text.Spannable;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class SpannableCharStreams {
    public static IntStream chars(Spannable spannable) {
        return IntStream$VivifiedWrapper.convert(spannable.chars());
    }
}
