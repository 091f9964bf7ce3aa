package app.core;

import com.google.common.base.CharMatcher;
import com.google.common.collect.AbstractIterator;

/**
 * Gives the parts of a text between the characters that the strategy's matcher takes as
 * separators, each trimmed by the splitter's trimmer; after limit - 1 parts the rest is one part.
 */
public final class DelimiterTokenIterator extends AbstractIterator<String> {
    public final CharMatcher separator;
    public final CharSequence toSplit;
    public final CharMatcher trimmer;
    public int offset;
    public int limit;

    public DelimiterTokenIterator(TypedDelegate strategy, StringSplitter splitter, CharSequence toSplit) {
        this.separator = (CharMatcher) strategy.target;
        this.trimmer = splitter.trimmer;
        this.limit = splitter.limit;
        this.toSplit = toSplit;
    }

    @Override
    protected final String computeNext() {
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separatorPosition = separator.indexIn(toSplit, offset);
            if (separatorPosition == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = separatorPosition + 1;
            }
            // A separator at the very start of the remaining text is skipped.
            if (offset == nextStart) {
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }
            while (start < end && trimmer.matches(toSplit.charAt(start))) {
                start++;
            }
            while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                end--;
            }
            if (limit == 1) {
                end = toSplit.length();
                offset = -1;
                while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                    end--;
                }
            } else {
                limit--;
            }
            return toSplit.subSequence(start, end).toString();
        }
        return endOfData();
    }
}
