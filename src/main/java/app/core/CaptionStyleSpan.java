package app.core;

/**
 * A caption style change at an offset of the row text: the style code (a colour index, 7 for
 * italics, 8 for no change) and whether underlining is on from there.
 */
public final class CaptionStyleSpan {
    public final int style;
    public final boolean underline;
    public int start;

    public CaptionStyleSpan(int style, boolean underline, int start) {
        this.style = style;
        this.underline = underline;
        this.start = start;
    }
}
