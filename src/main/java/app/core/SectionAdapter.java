package app.core;

/**
 * An adapter whose list has section headers and items that take part of a grid row, as a fast
 * scroller needs to know them.
 */
public interface SectionAdapter {
    /** The grid columns that the item at the position takes. */
    int getSpanSize(int position);

    /** Whether items of the view type are section headers. */
    boolean isSectionHeader(int viewType);
}
