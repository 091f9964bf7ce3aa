/*
 * Plain mutable record of layout progress: available space, item and flex line position, offsets
 * and directions. It has no behavior apart from a debug toString.
 */
package app.core;

public final class LayoutState {
    public boolean usePreLayout;
    public int lastScrollDelta;

    public boolean isExpanded;

    public int layoutDirection;
    public int itemDirection;
    public int offset;

    public int available;
    public int position;
    public int scrollingOffset;
    public int flexLinePosition;

    @Override
    public final String toString() {
        // The usePreLayout and isExpanded fields are not included in the string.
        return "LayoutState{mAvailable=" + this.available + ", mFlexLinePosition=" + this.flexLinePosition
                + ", mPosition=" + this.position + ", mOffset=" + this.offset + ", mScrollingOffset=" + this.scrollingOffset
                + ", mLastScrollDelta=" + this.lastScrollDelta + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + '}';
    }
}
