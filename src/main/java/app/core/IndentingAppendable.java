/*
 * Wraps an Appendable and prefixes each line written through it with two spaces. atLineStart
 * starts true and is set again after each newline, so the indent is written before the next
 * character rather than right after the newline. A trailing newline therefore leaves no dangling
 * indent.
 */
package app.core;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public boolean atLineStart = true;
    public final Appendable out;

    public IndentingAppendable(Appendable appendable) {
        this.out = appendable;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        // For "a\nb" this writes "  a\n  b".
        this.atLineStart = c == '\n';
        this.out.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        // Null becomes an empty sequence rather than the text "null".
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        // The indent is written even when start equals end, so an empty or null append at a line
        // start still emits two spaces.
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        // Each character goes through append(char), so every newline in the range sets up the next indent.
        for (int i = start; i < end; i++) {
            append(charSequence.charAt(i));
        }
        return this;
    }
}
