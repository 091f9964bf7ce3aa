/*
 * Wraps a Spannable so that reads go straight to it, while the first span change may swap it for a
 * SpannableString copy. ensureCopied makes that choice once per instance. On Android P and later a
 * PrecomputedTextChecker tests the text, and on older versions a plain SpannableFilter does. The
 * text is copied only when the test reports precomputed text. setSpan and removeSpan run the check
 * before they change anything. The CharSequence and Spanned queries read whatever object the field
 * holds at that moment, so answers before and after the first change can come from different
 * objects.
 */
package app.core;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import j$.util.stream.IntStream$Wrapper;

public final class CopyOnWriteSpannable implements Spannable {

    /**
     * The current target of every delegating call, replaced at most once by ensureCopied. It is
     * null after the no-argument constructor and must be set before use.
     */
    public Spannable spannable;

    /**
     * Set by the first ensureCopied call whether or not a copy was made, so later calls skip the
     * check even if the field is reassigned.
     */
    public boolean copied = false;

    public CopyOnWriteSpannable(final Spannable spannable) {
        this.spannable = spannable;
    }

    public void ensureCopied() {
        if (!this.copied) {
            SpannableFilter strategy =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? new PrecomputedTextChecker()
                            : new SpannableFilter();

            // SpannableString keeps the text and spans of the original in a new object. Text that
            // is not precomputed is kept as is and changed in place.
            if (strategy.isPrecomputedText(spannable)) {
                spannable = new SpannableString(spannable);
            }
            copied = true;
        }
    }

    // ---------------------------------------------------------------------
    // Spannable methods
    // ---------------------------------------------------------------------

    @Override
    public void removeSpan(final Object o) {
        // The check runs before the removal, so the span is removed from the same object that will
        // receive every later edit.
        ensureCopied();
        spannable.removeSpan(o);
    }

    @Override
    public void setSpan(final Object o, final int i, final int j, final int k) {
        ensureCopied();
        spannable.setSpan(o, i, j, k);
    }

    // ---------------------------------------------------------------------
    // android.text.Spanned methods
    // ---------------------------------------------------------------------

    @Override
    public int nextSpanTransition(final int i, final int j, final Class aClass) {
        return spannable.nextSpanTransition(i, j, aClass);
    }

    @Override
    public int getSpanEnd(final Object o) {
        return spannable.getSpanEnd(o);
    }

    @Override
    public int getSpanFlags(final Object o) {
        return spannable.getSpanFlags(o);
    }

    @Override
    public int getSpanStart(final Object o) {
        return spannable.getSpanStart(o);
    }

    @Override
    public Object[] getSpans(final int i, final int j, final Class aClass) {
        return spannable.getSpans(i, j, aClass);
    }

    // ---------------------------------------------------------------------
    // java.lang.CharSequence methods
    // ---------------------------------------------------------------------

    @Override
    public java.util.stream.IntStream chars() {
        // SpannableCharStreams.chars yields the j$ stream type, so it is converted here to a
        // java.util stream. desugaredChars returns it unconverted.
        return IntStream$Wrapper.convert(SpannableCharStreams.chars(spannable));
    }

    @Override
    public char charAt(final int i) {
        return spannable.charAt(i);
    }

    @Override
    public java.util.stream.IntStream codePoints() {
        // SpannableStreams.codePoints already yields a java.util stream, so only
        // desugaredCodePoints has to convert it.
        return SpannableStreams.codePoints(spannable);
    }

    @Override
    public int length() {
        return spannable.length();
    }

    @Override
    public CharSequence subSequence(final int i, final int j) {
        return spannable.subSequence(i, j);
    }

    @Override
    public String toString() {
        return spannable.toString();
    }

    // Desugared-library variants of chars() and codePoints()
    public final j$.util.stream.IntStream desugaredChars() {
        return SpannableCharStreams.chars(spannable);
    }

    public final j$.util.stream.IntStream desugaredCodePoints() {
        return j$.util.stream.IntStream$VivifiedWrapper.convert(SpannableStreams.codePoints(spannable));
    }

    /**
     * Leaves spannable null. Every delegating method dereferences it, so it must be assigned
     * first.
     */
    public CopyOnWriteSpannable() {}
}
