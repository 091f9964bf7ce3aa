/*
 * Accumulates one caption region's text and style changes and turns them into a Media3 Cue.
 * Callers append characters to the current row in textBuffer, record CaptionStyleSpan entries
 * whose start marks where a style change takes effect, and may keep finished rows in lines.
 * buildCue joins the finished rows with the styled current row from buildSpannedText, then maps
 * position, columnIndent, tabOffset, mode and rowCount onto a line number, a horizontal position
 * and an anchor. deleteLastChar keeps span starts in step with the buffer, and isEmpty reports
 * whether anything is left.
 */
package app.core;

import androidx.media3.common.text.Cue;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionCueBuilder {
    private static final int TEXT_ROW_COUNT = 15;
    /**
     * Read as CaptionStyleSpan entries ordered by start: deleteLastChar scans from the end and
     * stops early, and buildSpannedText treats the next entry's start as the end of the current
     * one.
     */
    public final ArrayList spans = new ArrayList();
    /**
     * Finished rows as CharSequence; buildCue writes each one, followed by a newline, before the
     * current row.
     */
    public final ArrayList lines = new ArrayList();
    public final StringBuilder textBuffer = new StringBuilder();
    /**
     * Row index, starting at 15; buildCue turns values above 7 into negative line numbers counted
     * from the bottom.
     */
    public int position;
    public int columnIndent;
    public int tabOffset;
    public int rowCount;
    public int mode;

    public CaptionCueBuilder(int modeType, int rowCount) {
        mode = modeType;
        spans.clear();
        lines.clear();
        textBuffer.setLength(0);
        position = TEXT_ROW_COUNT;
        columnIndent = 0;
        tabOffset = 0;
        this.rowCount = rowCount;
    }

    public final void appendChar(char c) {
        // A row holds at most 32 characters, the width buildCue assumes; further characters are
        // dropped, not wrapped.
        if (textBuffer.length() < 32) {
            textBuffer.append(c);
        }
    }

    public final void deleteLastChar() {
        int length = textBuffer.length();
        if (length > 0) {
            textBuffer.delete(length - 1, length);

            // Spans that started at the old end of the buffer now point past it, so each one, from
            // the last backwards, moves back by one. For example, "abc" with a span at 3 becomes
            // "ab" with the span at 2. The scan stops at the first span that starts earlier,
            // because ordered spans before it cannot be affected.
            for (int i = spans.size() - 1; i >= 0; i--) {
                CaptionStyleSpan span = (CaptionStyleSpan) spans.get(i);
                int spanEnd = span.start;
                if (spanEnd == length) {
                    span.start = spanEnd - 1;
                } else {
                    return;
                }
            }
        }
    }


    public final Cue buildCue(int alignment) {
        SpannableStringBuilder finalText = new SpannableStringBuilder();

        for (int i = 0; i < lines.size(); i++) {
            finalText.append((CharSequence) lines.get(i));
            finalText.append('\n');
        }
        finalText.append(buildSpannedText());

        // Returns null rather than an empty cue when there are no finished rows and the current
        // row is empty.
        if (finalText.length() == 0) {
            return null;
        }

        int line;
        if (position > 7) {
            line = position - 17;
        } else {
            if (this.mode == 1) {
                line = position - (this.rowCount - 1);
            } else {
                line = position;
            }
        }

        int col = columnIndent + tabOffset;
        // The length includes every finished row and newline, so several rows, or col 4 with 30
        // characters (giving -2), make rightMargin negative.
        int rightMargin = 32 - col - finalText.length();

        int startPadding = col - rightMargin;
        int finalAlignment = alignment;

        // Integer.MIN_VALUE, Media3's unset value, asks for automatic alignment, and only mode 2
        // can pick middle or end. Example: col 8 with 16 characters gives rightMargin 8 and
        // startPadding 0, so middle is chosen. Col 4 with 20 characters gives startPadding -4, so
        // start is chosen.
        if (alignment == Integer.MIN_VALUE) {
            if (this.mode == 2 && (Math.abs(startPadding) < 3 || rightMargin < 0)) {
                finalAlignment = 1;
            } else if (this.mode == 2 && startPadding > 0) {
                finalAlignment = 2;
            } else {
                finalAlignment = 0;
            }
        }

        float cueLinePosition;
        // Positions map the 32 columns onto 0.1 to 0.9. Start alignment at col 4 gives 4 / 32 *
        // 0.8 + 0.1 = 0.2. End alignment uses the column where the text ends: col 0 with 16
        // characters gives 0.5.
        switch (finalAlignment) {
            case 1:
                cueLinePosition = 0.5F;
                break;
            case 2:
                cueLinePosition = ((float) ((32 - rightMargin)) / 32.0F * 0.8F) + 0.1F;
                break;
            default:
                cueLinePosition = ((float) (col) / 32.0F * 0.8F) + 0.1F;
                break;
        }

        // Line type 1 counts lines; the position anchor is the alignment picked above.
        return new Cue.Builder()
                .setText(finalText)
                .setTextAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLine(line, 1)
                .setPosition(cueLinePosition)
                .setPositionAnchor(finalAlignment)
                .build();

    }

    public final SpannableString buildSpannedText() {
        // Styles only a copy of the current row; the rows in lines are appended as they are.
        SpannableStringBuilder sb = new SpannableStringBuilder(textBuffer);
        final int lengh = sb.length();

        int index = 0;
        int indexItalics = -1;
        boolean italics = false;
        // indexCurrentColor holds the start of an open underline run, indexItalics the start of an
        // open italics run, and indexNextColor the start of the current color run. A value of -1
        // means no run is open, or that there is no current color.
        int indexCurrentColor = -1;
        int currentColor = -1;
        int indexNextColor = 0;
        int nextColor = -1;

        while (index < spans.size()) {
            CaptionStyleSpan span = (CaptionStyleSpan) spans.get(index);
            boolean nextUnderline = span.underline;
            int spanStyleCode = span.style;

            // 8 keeps the current style, 7 turns italics on without changing the color
            if (spanStyleCode != 8) {
                // Any code other than 7 or 8 also turns italics off and indexes
                // CaptionColors.COLORS, so it must lie within that array.
                italics = spanStyleCode == 7;
                if (spanStyleCode != 7) {
                    nextColor = CaptionColors.COLORS[spanStyleCode];
                }
            }

            final int spanEnd = span.start;

            // A span whose start equals the next start, or the text end for the last span, covers
            // no characters, so no run opens or closes there. Its italics and color still carry
            // into the next span.
            if (spanEnd != (index < spans.size() - 1 ? ((CaptionStyleSpan) spans.get(index + 1)).start : lengh)) {
                if (indexCurrentColor != -1
                        && !nextUnderline) {
                    sb.setSpan(new UnderlineSpan(), indexCurrentColor, spanEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    indexCurrentColor = -1;
                } else if (indexCurrentColor == -1
                        && nextUnderline) {
                    indexCurrentColor = spanEnd;
                }

                if (indexItalics != -1
                        && !italics) {
                    sb.setSpan(new StyleSpan(Typeface.ITALIC), indexItalics,
                            spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    indexItalics = -1;
                } else if (indexItalics == -1 && italics) {
                    indexItalics = spanEnd;
                }

                // A color change closes the previous run at spanEnd and opens the next one there.
                // Example: "abcd" with a color span at 0 and an italics span at 2 gives italics
                // over 2 to 4 and, after the loop, one color run over 0 to 4.
                if (nextColor != currentColor) {
                    if (currentColor != -1) {
                        sb.setSpan(new ForegroundColorSpan(currentColor),
                                indexNextColor, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    indexNextColor = spanEnd;
                    currentColor = nextColor;
                }
            }

            index++;
        }

        // Runs still open after the last span extend to the end of the text, unless they start
        // there and would be empty.
        if (indexCurrentColor != -1
                && indexCurrentColor != lengh) {
            sb.setSpan(new UnderlineSpan(), indexCurrentColor, lengh,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (indexItalics != -1
                && indexItalics != lengh) {
            sb.setSpan(new StyleSpan(Typeface.ITALIC), indexItalics, lengh,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (indexNextColor != lengh
                && currentColor != -1) {
            sb.setSpan(new ForegroundColorSpan(currentColor), indexNextColor,
                    lengh, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return new SpannableString(sb);
    }

    /**
     * Only true when spans, finished rows and current text are all empty; a builder holding only
     * spans is not empty.
     */
    public final boolean isEmpty() {
        return spans.isEmpty() && lines.isEmpty() && 0 == textBuffer.length();
    }
}
